/*
 * Page model for the upcoming-orders tab. It keeps the orders OrderSorter marks as upcoming, in
 * the order the sorter returns, wraps them as list items and adds the tab's empty item. The result
 * goes into its own PagesAdapter. Dates use the legacy date formatter, not the month formatter
 * used by the previous tab. The tab type is 0, against 1 for the previous tab.
 */
package com.teldevo.ui.screens.orders.pages;

import app.args.OrderNavigation;
import app.booking.orders.FeedRepository;
import app.booking.orders.OrderSorter;
import app.feed.model.PlaceholderItem;
import app.format.DateFormatters;
import app.format.EnvironmentSettings;
import app.orders.PagesAdapter;
import app.tracking.ScreenTracked;
import app.tracking.Tracker;

import com.teldevo.shared.common.tracking.TrackingScreen;
import com.teldevo.ui.screens.orders.OrdersNavigator;

import java.text.SimpleDateFormat;
import java.util.List;

@ScreenTracked(TrackingScreen.BOOKING_UPCOMING)
public class UpcomingOrdersTabPageViewModel extends OrdersTabPageViewModel {

    /**
     * Stored from the constructor but not read by any code here.
     */
    private final EnvironmentSettings upcomingFormatterProvider;
    private final PagesAdapter adapter;
    private final PlaceholderItem pagination;
    private final DateFormatters dateFormatters;

    UpcomingOrdersTabPageViewModel(Tracker tracker, OrdersNavigator navigator, FeedRepository repository,
            EnvironmentSettings upcomingFormatter, DateFormatters dateFormatters, OrderNavigation mapper) {
        super(tracker, navigator, repository, mapper);

        upcomingFormatterProvider = upcomingFormatter;
        adapter = new PagesAdapter(this);
        // Same as the previous tab's empty item except for the second constructor value.
        pagination = new PlaceholderItem(0, 0);
        this.dateFormatters = dateFormatters;
    }

    @Override public SimpleDateFormat getDateFormat() {
        return dateFormatters.getLegacyDateFormatter();
    }

    @Override PlaceholderItem getEmptyItem() {
        return pagination;
    }

    @Override PagesAdapter getAdapter() {
        return adapter;
    }

    @Override int getTabType() {
        return 0;
    }

    @Override void showOrders(List orders) {
        // The sorter's order is kept as is, unlike the previous tab, which reverses its list.
        List wrappedOrders = toOrderItems(OrderSorter.upcomingTrips(orders));
        adapter.setItems(withEmptyItem(wrappedOrders));
    }
}
