/*
 * Lists the states an order can be in, each carrying a string value that is identical to its
 * annotation key. The Boolean properties sort the states into groups, and checking them case by
 * case shows that every constant makes exactly one property true.
 */
package com.teldevo.shared.common.model.orders

import com.google.gson.annotations.SerializedName as AnalyticsSerialName

/**
 * For each constant, value and the annotation string are the same text, so any edit to one must be
 * made to the other as well.
 */
enum class OrderStatus(val value: String) {
    @AnalyticsSerialName("booking_canceled")
    BOOKING_CANCELED("booking_canceled"),
    @AnalyticsSerialName("booking_confirmed")
    BOOKING_CONFIRMED("booking_confirmed"),
    @AnalyticsSerialName("booking_requested")
    BOOKING_REQUESTED("booking_requested"),
    @AnalyticsSerialName("cancelation_rebooking")
    CANCELLATION_REBOOKING("cancelation_rebooking"),
    @AnalyticsSerialName("cancelation_requested")
    CANCELLATION_REQUESTED("cancelation_requested"),
    @AnalyticsSerialName("change_requested")
    CHANGE_REQUESTED("change_requested"),
    @AnalyticsSerialName("other")
    OTHER("other"),
    @AnalyticsSerialName("request_canceled_other")
    REQUEST_CANCELED_OTHER("request_canceled_other"),
    @AnalyticsSerialName("request_canceled_provider")
    REQUEST_CANCELED_PROVIDER("request_canceled_provider"),
    @AnalyticsSerialName("request_canceled_customer")
    REQUEST_CANCELED_CUSTOMER("request_canceled_customer");

    /**
     * CHANGE_REQUESTED counts as confirmed alongside BOOKING_CONFIRMED.
     */
    val isConfirmed: Boolean
        get() = this == BOOKING_CONFIRMED || this == CHANGE_REQUESTED

    /**
     * Only the customer's request cancellation counts as cancelled; provider and other request
     * cancellations fall under isUnsuccessful instead.
     */
    val isCancelled: Boolean
        get() = this == BOOKING_CANCELED || this == REQUEST_CANCELED_CUSTOMER

    val isCancellationPending: Boolean
        get() = this == CANCELLATION_REQUESTED

    val isUnsuccessful: Boolean
        get() = this == REQUEST_CANCELED_PROVIDER ||
            this == REQUEST_CANCELED_OTHER

    val isWaitingForApproval: Boolean
        get() = this == BOOKING_REQUESTED

    /**
     * CANCELLATION_REBOOKING is the only state flagged by isHidden.
     */
    val isHidden: Boolean
        get() = this == CANCELLATION_REBOOKING

    val isOther: Boolean
        get() = this == OTHER
}
