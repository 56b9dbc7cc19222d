/*
 * Page model for the previous-orders tab. It filters the repository's orders down to previous
 * trips and reverses their order. It wraps them as list items, appends the tab's empty item
 * through the base class, and puts the result in its own PagesAdapter. Dates use the legacy month
 * formatter. The tab type is 1, against 0 for the upcoming tab.
 */
package com.teldevo.ui.screens.orders.pages;

import app.args.OrderNavigation;
import app.booking.orders.FeedRepository;
import app.booking.orders.OrderSorter;
import app.feed.model.PlaceholderItem;
import app.format.DateFormatters;
import app.orders.PagesAdapter;
import app.tracking.ScreenTracked;
import app.tracking.Tracker;

import com.teldevo.shared.common.tracking.TrackingScreen;
import com.teldevo.ui.screens.orders.OrdersNavigator;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

@ScreenTracked(TrackingScreen.BOOKING_PREVIOUS)
public class PreviousOrdersTabPageViewModel extends OrdersTabPageViewModel {
    private final DateFormatters formatterProvider;
    private final PagesAdapter adapter;
    private final PlaceholderItem pagination;

    PreviousOrdersTabPageViewModel(Tracker tracker, OrdersNavigator navigator, FeedRepository repository,
            DateFormatters provider, OrderNavigation mapper) {
        super(tracker, navigator, repository, mapper);

        formatterProvider = provider;
        // Each page model owns its adapter; the fragment attaches this instance to its list.
        adapter = new PagesAdapter(this);
        // Built once and returned by every getEmptyItem call.
        pagination = new PlaceholderItem(0, 1);
    }

    @Override public SimpleDateFormat getDateFormat() {
        return formatterProvider.getLegacyMonthFormatter();
    }

    @Override PlaceholderItem getEmptyItem() {
        return pagination;
    }

    @Override PagesAdapter getAdapter() {
        return adapter;
    }

    @Override int getTabType() {
        return 1;
    }

    @Override void showOrders(List orders) {
        // OrderSorter decides which orders are previous, and the reversal flips the order it
        // returns. For example, a returned sequence A, B, C is shown as C, B, A.
        List previousTrips = OrderSorter.previousTrips(orders);
        Collections.reverse(previousTrips);

        List wrappedOrders = toOrderItems(previousTrips);
        // withEmptyItem from the base class combines the wrapped orders with this tab's empty item
        // before the adapter receives them.
        adapter.setItems(withEmptyItem(wrappedOrders));
    }
}
