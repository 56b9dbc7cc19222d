/*
 * Fetches one order's details with a GET request and turns the JSON reply into OrderDetails
 * through OrderDetailsMapper. A non-JSON response, or a JSON body carrying an error descriptor,
 * becomes an OrderError instead of a result.
 */
package app.order.details

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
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
        val requestQuery = HeadersBuilder().apply {
            append("version", API_VERSION)
            append("uref", uref)
        }.build()
        // orderId is appended straight after API_PATH, which ends in a slash; for example, orderId
        // A1 gives /booking/api/order/details/A1.
        val path = "$API_PATH$orderId"
        return when (val response = client.request(HttpMethod.Get, path, Parameters.Empty, NoBody, requestQuery, null)) {
            is JsonResponse -> {
                // The error check runs before parsing, so a reply that also holds order data is
                // still reported as an error.
                response.value.of(path).parseErrorDescriptor()?.let { error ->
                    throw OrderError(ApiResponseType.default, detail = error)
                }
                OrderDetailsMapper.parse(response.value.of(path))
            }

            else -> {
                throw OrderError(ApiResponseType.default, "$path:$response")
            }
        }
    }


    private companion object {
        private const val API_VERSION = "2.0.0"
        private const val API_PATH = "/booking/api/order/details/"
    }
}
