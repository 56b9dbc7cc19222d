package app.orders2

import responses.HttpClient

/**
 * Loads the list of the signed-in user's orders.
 */
interface OrderListApi {
    suspend fun fetchOrders(client: HttpClient): OrderList
}
