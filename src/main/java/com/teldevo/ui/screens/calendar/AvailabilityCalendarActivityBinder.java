/*
 * Assigns the activity's three package-private injected fields, one per method, so injection code
 * can fill them. The date formatters must be set before bindViewModel, where
 * DateRangeTitleCallback reads them, and the availability source before createViewModel, which
 * passes it on.
 */
package com.teldevo.ui.screens.calendar;

import app.format.DateFormatters;

import app.availability.AvailabilitySource;

import app.config2.DataLoader;

public abstract class AvailabilityCalendarActivityBinder {

    public static void setDateFormatFactory(AvailabilityCalendarActivity availabilityCalendarActivity, DateFormatters dateFormatFactory) {
        availabilityCalendarActivity.dateFormatFactory = dateFormatFactory;
    }

    public static void setCalendarStore(AvailabilityCalendarActivity availabilityCalendarActivity, AvailabilitySource calendarStore) {
        availabilityCalendarActivity.calendarStore = calendarStore;
    }

    public static void setOfferStore(AvailabilityCalendarActivity availabilityCalendarActivity, DataLoader offerStore) {
        availabilityCalendarActivity.offerStore = offerStore;
    }
}
