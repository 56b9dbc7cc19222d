package booking.thankyou

import app.json.JsonValues
import com.teldevo.sdk.model.order.OrderError
import network.Endpoint
import network.HttpRequestConfig
import network.QueryParams
import order.ApiResponseType
import order.parseErrorDescriptor
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class OrderDetailsService : LorroRixApi {

    override suspend fun fetchOrderDetails(orderId: String, client: HttpClient): LorroRixDetails {
        val url = "/booking/api/orderDetails/$orderId/1.0.0"
        // Only a JSON response is parsed; any other kind becomes an error carrying the url and the
        // response.
        val response = client.request(Endpoint.get(), url, HttpRequestConfig.get(), NoBody, QueryParams.get(), null)

        when (response) {
            is JsonResponse -> {
                val json = JsonValues.of(response.value, url)
                // An error descriptor in the body takes precedence, so the order content is never
                // parsed when one is present.
                parseErrorDescriptor(json)?.let { descriptor ->
                    throw OrderError(
                        type = ApiResponseType.apiResponse,
                        descriptor = descriptor
                    )
                }
                // Order data sits under content.order; parse failures propagate to the caller.
                return json.getChild("content").getChild("order").parseOrderDetails()
            }

            else -> throw OrderError(
                type = ApiResponseType.apiResponse,
                code = "$url:$response"
            )
        }
    }
}
