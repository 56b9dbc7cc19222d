/*
 * Wraps a calendar response: the calendar itself, an error flag and an error message.
 */
package com.teldevo.data.models;

import com.google.gson.annotations.SerializedName;

public class AvailabilityCalendarResult {

    /**
     * Gson's SerializedName maps the JSON key "content" onto availabilityCalendar.
     */
    @SerializedName("content")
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
