/*
 * Maps the order status strings in JSON onto constants, each also keeping its wire string in
 * value. The wire strings for the two cancellation constants use the spelling "cancelation". The
 * predicates sort statuses into groups, and each of the ten constants satisfies exactly one of
 * them.
 */
package com.teldevo.data.models.orders

import com.google.gson.annotations.SerializedName

enum class OrderStatus(val value: String) {
    @SerializedName("booking_canceled")
    BOOKING_CANCELED("booking_canceled"),

    @SerializedName("booking_confirmed")
    BOOKING_CONFIRMED("booking_confirmed"),

    @SerializedName("booking_requested")
    BOOKING_REQUESTED("booking_requested"),

    @SerializedName("cancelation_rebooking")
    CANCELLATION_REBOOKING("cancelation_rebooking"),

    @SerializedName("cancelation_requested")
    CANCELLATION_REQUESTED("cancelation_requested"),

    @SerializedName("change_requested")
    CHANGE_REQUESTED("change_requested"),

    @SerializedName("other")
    OTHER("other"),

    @SerializedName("request_canceled_other")
    REQUEST_CANCELED_OTHER("request_canceled_other"),

    @SerializedName("request_canceled_provider")
    REQUEST_CANCELED_PROVIDER("request_canceled_provider"),

    @SerializedName("request_canceled_customer")
    REQUEST_CANCELED_CUSTOMER("request_canceled_customer");

    fun isCancellationPending(): Boolean {
        return this == CANCELLATION_REQUESTED
    }

    /**
     * REQUEST_CANCELED_PROVIDER and REQUEST_CANCELED_OTHER are not counted here; they fall under
     * isUnsuccessful.
     */
    fun isCancelled(): Boolean {
        return when (this) {
            BOOKING_CANCELED -> true
            REQUEST_CANCELED_CUSTOMER -> true
            else -> false
        }
    }

    /**
     * CHANGE_REQUESTED still counts as confirmed.
     */
    fun isConfirmed(): Boolean {
        return when (this) {
            BOOKING_CONFIRMED -> true
            CHANGE_REQUESTED -> true
            else -> false
        }
    }

    fun isHidden(): Boolean {
        return this == CANCELLATION_REBOOKING
    }

    fun isOther(): Boolean {
        return this == OTHER
    }

    fun isUnsuccessful(): Boolean {
        return when (this) {
            REQUEST_CANCELED_PROVIDER -> true
            REQUEST_CANCELED_OTHER -> true
            else -> false
        }
    }

    fun isWaitingForApproval(): Boolean {
        return this == BOOKING_REQUESTED
    }
}
