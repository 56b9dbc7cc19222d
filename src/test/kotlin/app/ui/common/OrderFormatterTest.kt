/*
 * Checks that OrderFormatter.sortByCheckIn orders bookings by ascending check-in date and puts
 * orders without a check-in date after every dated one. Each order is identified by its orderId.
 */
package app.ui.common

import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class OrderFormatterTest {

    /**
     * Builds a confirmed order in which only the id and the check-in date vary, so the sort key is
     * the only difference between orders.
     */
    private fun order(id: String, checkIn: Date?) = Order(
        title = "Lake house", checkIn = checkIn, checkOut = null, cost = null, person = null,
        guests = null, customerSupportInfo = null, orderId = id, offerId = "o1", unitId = null, niceId = null,
        reservationId = null, policies = null, propertyImage = null, providerName = "Partner", locationId = null,
        locationTrail = null, propertyReviewUrl = null, isBindingInquiry = false, isOrderCancellationEnabled = false,
        statusGroup = null, statusLabel = null, dordaTixUntil = null, status = OrderStatus.BOOKING_CONFIRMED,
        receiptUrl = null, orderOffer = null, hasDetails = true, createdDate = null
    )

    @Test
    fun datedOrdersSortByCheckInAndUndatedOnesGoLast() {
        // The input is out of order: 3000 ms, then null, then 1000 ms. The expected result is
        // early (1000), late (3000), then undated.
        val orders = mutableListOf(order("late", Date(3_000)), order("undated", null), order("early", Date(1_000)))

        val sorted = OrderFormatter.sortByCheckIn(orders)

        assertEquals(listOf("early", "late", "undated"), sorted.map { it.orderId })
    }
}
