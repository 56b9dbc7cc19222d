/*
 * Splits orders into past and upcoming trips and drops any whose status is hidden. Past trips are
 * sorted ascending by check-in. Upcoming trips are sorted twice: the second pass puts
 * BOOKING_CONFIRMED first, and because sortedWith is stable it keeps the check-in order inside
 * each group.
 */
package app.booking.orders

import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderStatus

object OrderSorter {

    @JvmStatic
    fun previousTrips(orders: List<Order>) = orders
        .filter { !it.status().isHidden && it.isPreviousTrip }
        .sortedWith { orderB, orderA -> compareValues(orderB.checkIn, orderA.checkIn) }

    // Confirmed bookings first; within each group ordered by check-in date
    @JvmStatic
    fun upcomingTrips(orders: List<Order>) = orders
        .filter { !it.status().isHidden && !it.isPreviousTrip }
        .sortedWith { order1, order2 -> compareValues(order1.checkIn, order2.checkIn) }
        .sortedWith { order1, order2 ->
            compareValues(
                order2.status() == OrderStatus.BOOKING_CONFIRMED,
                order1.status() == OrderStatus.BOOKING_CONFIRMED
            )
        }
}
