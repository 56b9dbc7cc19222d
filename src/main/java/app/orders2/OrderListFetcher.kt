package app.orders2

import app.json.JsonValues
import com.teldevo.sdk.model.order.OrderError
import order.OrderErrorType
import order.parseErrorDescriptor
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody
import Ve.B_2
import Ve.o_2
import Ve.w_2

class OrderListFetcher : OrderListApi {

    override suspend fun fetchOrders(client: HttpClient): OrderList {
        val apiEndpoint = "/booking/api/order/list/user"
        val response = client.request(
            w_2.b.a(),
            apiEndpoint,
            B_2.b.a(),
            NoBody,
            o_2().apply {
                f("version", "2.0.0")
            }.n(),
            null,
        )
        // Any non-JSON response fails with the endpoint and the response in the message.
        when (response) {
            is JsonResponse -> {
                // The error descriptor is checked first, so an error body throws even if it also
                // carries content.
                val errorDescriptor = JsonValues.of(response.value, apiEndpoint).parseErrorDescriptor()
                if (errorDescriptor != null) {
                    throw OrderError(type = OrderErrorType.apiResponse(), errorDescriptor = errorDescriptor)
                }
                return JsonValues.of(response.value, apiEndpoint)
                    .getRequiredChild("content")
                    .getRequiredChild("orders")
                    .parseOrderList()
            }

            else -> throw OrderError(type = OrderErrorType.apiResponse(), message = "$apiEndpoint:$response")
        }
    }

}
