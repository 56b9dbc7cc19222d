package order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Order event type.
 */
@Parcelize
public enum class OrderEventType(public val value: String) : Parcelable {

    /**
     * Booking was confirmed
     */
    BOOKING_CONFIRMED("booking_confirmed"),

    /**
     * Booking was requested
     */
    BOOKING_REQUESTED("booking_requested"),

    /**
     * Booking was cancelled
     */
    BOOKING_CANCELLED("booking_canceled"),

    /**
     * Other request was cancelled
     */
    REQUEST_CANCELLED_OTHER("request_canceled_other"),

    /**
     * Request was cancelled by customer
     */
    REQUEST_CANCELLED_CUSTOMER("request_canceled_customer"),

    /**
     * Request was cancelled by provider
     */
    REQUEST_CANCELLED_PROVIDER("request_canceled_provider"),

    /**
     * Booking cancellation was requested
     */
    CANCELLATION_REQUESTED("cancelation_requested"),

    /**
     * Booking change was requested
     */
    CHANGE_REQUESTED("change_requested"),

    /**
     * Cancellation with rebooking
     */
    CANCELLATION_REBOOKING("cancelation_rebooking")

}
