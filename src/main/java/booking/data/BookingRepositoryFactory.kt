/*
 * Creates the booking order service around the given BookingApi.
 */
package booking.data

import app.network.BookingApi
import app.config2.OrderService

class BookingRepositoryFactory {

    fun create(bookingApi: BookingApi): OrderService = BookingRepositoryImpl(bookingApi)
}
