/*
 * Static setters that fill BaseOrdersPageFragment's package-visible dependency fields from outside
 * the class. Each setter assigns exactly one field, and the field names do not always match the
 * setter names: setDialogFactory writes dialogFactoryRef. They have to run before the fragment
 * uses these fields; for example, impression creation reads orderFilter.
 */
package com.teldevo.ui.screens.orders.pages;

import app.args.ClickNavigation;
import app.args.OrderNavigation;
import app.booking.orders.FeedRepository;
import app.config.BookingConfirmationGate;
import app.di.AppConfig;
import app.di.UserSession;
import app.format.DateFormatters;
import app.format.EnvironmentSettings;
import app.tracking.Tracker;

public abstract class OrdersPageInjector {

    public static void setAccountManager(BaseOrdersPageFragment fragment, BookingConfirmationGate injected) {
        fragment.accountManager = injected;
    }

    public static void setPreviousFormatter(BaseOrdersPageFragment fragment, DateFormatters injected) {
        fragment.previousFormatter = injected;
    }

    public static void setUpcomingFormatter(BaseOrdersPageFragment fragment, EnvironmentSettings injected) {
        fragment.upcomingFormatter = injected;
    }

    public static void setOrderFilter(BaseOrdersPageFragment fragment, AppConfig injected) {
        fragment.orderFilter = injected;
    }

    public static void setOrderDataSource(BaseOrdersPageFragment fragment, OrderNavigation injected) {
        fragment.orderDataSource = injected;
    }

    public static void setDialogFactory(BaseOrdersPageFragment fragment, ClickNavigation injected) {
        fragment.dialogFactoryRef = injected;
    }

    public static void setTrackingService(BaseOrdersPageFragment fragment, FeedRepository injected) {
        fragment.trackingService = injected;
    }

    public static void setScreenTracker(BaseOrdersPageFragment fragment, Tracker injected) {
        fragment.screenTracker = injected;
    }

    public static void setBookingRepository(BaseOrdersPageFragment fragment, UserSession injected) {
        fragment.bookingRepository = injected;
    }
}
