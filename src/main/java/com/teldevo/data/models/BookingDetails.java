/*
 * Read-only holder for a booking's cancellation text and the date until which cancellation is
 * free; no constructor or setter assigns them, so both stay null unless populated from outside.
 */
package com.teldevo.data.models;

import java.util.Date;

public class BookingDetails {
    private String cancellationDetails;
    private Date cancellationFreeUntil;


    public String getCancellationDetails() {
        return cancellationDetails;
    }

    public Date getCancellationFreeUntil() {
        return cancellationFreeUntil;
    }
}
