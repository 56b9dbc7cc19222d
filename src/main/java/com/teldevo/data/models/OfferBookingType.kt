/*
 * Sorts offers into inquiry, deeplink or booking kinds, parsed from API strings.
 */
package com.teldevo.data.models

enum class OfferBookingType {

    INQUIRY, DEEPLINK, BOOKING;

    fun isBooking(): Boolean {
        return this == BOOKING
    }

    fun isInquiry(): Boolean {
        return this == INQUIRY
    }

    companion object {

        @JvmStatic
        fun parse(value: String): OfferBookingType {
            // Two strings map to BOOKING, and any unknown or differently cased value falls back to
            // DEEPLINK.
            return when (value) {
                "deeplink" -> DEEPLINK
                "inquiry" -> INQUIRY
                "booking_with_htg_discount" -> BOOKING
                "booking" -> BOOKING
                else -> DEEPLINK
            }
        }
    }
}
