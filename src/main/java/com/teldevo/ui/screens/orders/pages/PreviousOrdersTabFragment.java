/*
 * Hosts the previous-orders tab: after the app component injects this fragment, it builds an
 * orders navigator and a PreviousOrdersTabPageViewModel from its fields, then lets the base
 * fragment attach.
 */
package com.teldevo.ui.screens.orders.pages;

import android.content.Context;

import com.teldevo.MainApplication;
import com.teldevo.ui.screens.orders.OrdersNavigator;

public class PreviousOrdersTabFragment extends BaseOrdersPageFragment {

    @Override
    protected void onAttachContext(final Context context) {
        MainApplication.requireAppComponent().injectPreviousOrdersTab(this);

        final OrdersNavigator navigator = new OrdersNavigator(this, accountManager, bookingRepository, dialogFactoryRef);
        setViewModel(new PreviousOrdersTabPageViewModel(screenTracker, navigator, trackingService, previousFormatter, orderDataSource));
        super.onAttachContext(context);
    }

}
