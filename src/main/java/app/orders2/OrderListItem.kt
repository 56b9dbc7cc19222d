/*
 * Parcelable record of one order: its ids, current event status, and check-in and check-out dates.
 */
package app.orders2

import android.os.Parcelable
import app.data2.CalendarDate
import kotlinx.parcelize.Parcelize
import order.OrderEventType

@Parcelize
data class OrderListItem(
    val orderId: String,
    val providerBookingId: String,
    val status: OrderEventType,
    val checkIn: CalendarDate,
    val checkOut: CalendarDate,
) : Parcelable
