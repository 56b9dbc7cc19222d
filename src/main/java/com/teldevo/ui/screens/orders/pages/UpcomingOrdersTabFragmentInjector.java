package com.teldevo.ui.screens.orders.pages;

import app.format.DateFormatters;

abstract public class UpcomingOrdersTabFragmentInjector {

    public static void injectTracker(UpcomingOrdersTabFragment fragment, DateFormatters tracker) {
        fragment.tracker = tracker;
    }
}
