/*
 * Lists the three ways an offer can be taken, with checks for two of them and a parser from string
 * values.
 */
package com.teldevo.shared.common.model.offers

enum class OfferBookingType {
    INQUIRY, DEEPLINK, BOOKING;

    fun isBooking(): Boolean {
        return this === BOOKING
    }

    fun isInquiry(): Boolean {
        return this === INQUIRY
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Booking" or any unlisted value falls back to
         * DEEPLINK; "booking_with_htg_discount" also gives BOOKING.
         */
        @JvmStatic
        fun parse(value: String) = when (value) {
            "inquiry" -> INQUIRY
            "deeplink" -> DEEPLINK
            "booking" -> BOOKING
            "booking_with_htg_discount" -> BOOKING
            else -> DEEPLINK
        }
    }
}
