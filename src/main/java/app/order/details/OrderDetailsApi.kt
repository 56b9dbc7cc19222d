package app.order.details

import responses.HttpClient

/**
 * Loads the details of one order of the user identified by uref.
 */
interface OrderDetailsApi {
    suspend fun fetchOrderDetails(uref: String, orderId: String, client: HttpClient): OrderDetails
}
