/*
 * Fetches one order's details with an HTTP GET and turns the JSON reply into LorroRixDetails,
 * throwing OrderError for error replies or non-JSON responses.
 */
package booking.thankyou

import app.json.JsonValues
import com.teldevo.sdk.model.order.OrderError
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import order.ApiResponseType
import order.parseErrorDescriptor
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class OrderDetailsService : LorroRixApi {

    override suspend fun fetchOrderDetails(orderId: String, client: HttpClient): LorroRixDetails {
        val url = "/booking/api/orderDetails/$orderId/1.0.0"
        val response = client.request(HttpMethod.Get, url, Parameters.Empty, NoBody, Headers.Empty, null)

        // Any response other than JsonResponse is reported with the url and the response's string
        // form as the message.
        when (response) {
            is JsonResponse -> {
                val json = JsonValues.of(response.value, url)
                // An error descriptor in the reply aborts before content.order is parsed, so error
                // bodies never reach parseOrderDetails.
                json.parseErrorDescriptor()?.let { descriptor ->
                    throw OrderError(
                        subcategory = ApiResponseType.default,
                        detail = descriptor
                    )
                }
                return json.getChild("content").getChild("order").parseOrderDetails()
            }

            else -> throw OrderError(
                subcategory = ApiResponseType.default,
                message = "$url:$response"
            )
        }
    }
}
