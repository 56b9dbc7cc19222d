/*
 * Hosts the upcoming-orders tab like the previous tab. It also receives DateFormatters by
 * injection and passes them, with the upcoming formatter, into UpcomingOrdersTabPageViewModel.
 */
package com.teldevo.ui.screens.orders.pages;

import android.content.Context;

import javax.inject.Inject;

import app.format.DateFormatters;

import com.teldevo.MainApplication;
import com.teldevo.ui.screens.orders.OrdersNavigator;

public class UpcomingOrdersTabFragment extends BaseOrdersPageFragment {

    @Inject DateFormatters dateFormatters;

    @Override
    protected void onAttachContext(final Context context) {
        // Must run before the view model is built, since it fills dateFormatters.
        MainApplication.requireAppComponent().injectUpcomingOrdersTab(this);

        final OrdersNavigator navigator = new OrdersNavigator(this, accountManager, bookingRepository, dialogFactoryRef);
        setViewModel(new UpcomingOrdersTabPageViewModel(screenTracker, navigator, trackingService, upcomingFormatter, dateFormatters, orderDataSource));
        super.onAttachContext(context);
    }

}
