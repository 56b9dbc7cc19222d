/*
 * Read-only holder that ties together price details, booking details, a PaymentInfo payment type
 * and an availability-checked flag. It declares no constructor or setters, so its private fields
 * stay false and null unless something sets them by reflection.
 */
package com.teldevo.data.models;

import androidx.annotation.Nullable;

public class PriceDetailsResult {
    private boolean isAvailabilityChecked;
    private PriceDetails priceDetails;
    private BookingDetails bookingDetails;
    private PaymentInfo paymentType;

    @Nullable
    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    @Nullable
    public PaymentInfo getPaymentType() {
        return paymentType;
    }

    @Nullable
    public PriceDetails getPriceDetails() {
        return priceDetails;
    }

    public boolean isAvailabilityChecked() {
        return isAvailabilityChecked;
    }
}
