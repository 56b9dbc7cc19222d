package app.order.details

import Ve.B_2
import Ve.o_2
import Ve.w_2
import app.json.of
import com.teldevo.sdk.model.order.OrderError
import order.ApiResponseType
import order.parseErrorDescriptor
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class OrderDetailsFetcher(
) : OrderDetailsApi {

    override suspend fun fetchOrderDetails(uref: String, orderId: String, client: HttpClient): OrderDetails {
        val requestQuery = o_2().apply {
            f("version", API_VERSION)
            f("uref", uref)
        }.n()
        // The orderId is appended as is, giving API_PATH followed by the orderId.
        val path = "$API_PATH$orderId"
        return when (val response = client.send(w_2.b.a(), path, B_2.b.a(), NoBody, requestQuery, null)) {
            is JsonResponse -> {
                // An error descriptor in a JSON body is thrown before mapping, so an error payload
                // is never parsed as an order.
                parseErrorDescriptor(response.value.of(path))?.let { error ->
                    throw OrderError(ApiResponseType.default(), descriptor = error)
                }
                OrderDetailsMapper.parse(response.value.of(path))
            }

            else -> {
                // A non-JSON reply fails with the path and the response text.
                throw OrderError(ApiResponseType.default(), "$path:$response")
            }
        }
    }


    private companion object {
        private const val API_VERSION = "2.0.0"
        private const val API_PATH = "/booking/api/order/details/"
    }
}
