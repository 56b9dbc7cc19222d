/*
 * Sets a fragment's dateFormatters field directly, reaching the package-private field from the
 * same package.
 */
package com.teldevo.ui.screens.orders.pages;

import app.format.DateFormatters;

abstract public class UpcomingOrdersTabFragmentInjector {

    public static void injectDateFormatters(UpcomingOrdersTabFragment fragment, DateFormatters dateFormatters) {
        fragment.dateFormatters = dateFormatters;
    }
}
