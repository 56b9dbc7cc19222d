package com.teldevo.data.models;

import app.annotation.AnalyticsSerialName;

public class AvailabilityCalendarResult {

    /**
     * Read under the name "content"; hasErrors and errorMessage keep their field names.
     */
    @AnalyticsSerialName("content")
    private AvailabilityCalendar availabilityCalendar;
    private boolean hasErrors;
    private String errorMessage;

    public AvailabilityCalendar getAvailabilityCalendar() {
        return availabilityCalendar;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isHasErrors() {
        return hasErrors;
    }
}
