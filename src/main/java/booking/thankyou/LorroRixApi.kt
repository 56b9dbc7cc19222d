package booking.thankyou

import responses.HttpClient

/**
 * Loads the details of a booked order for the thank-you page.
 */
interface LorroRixApi {
    suspend fun fetchOrderDetails(orderId: String, client: HttpClient): LorroRixDetails
}
