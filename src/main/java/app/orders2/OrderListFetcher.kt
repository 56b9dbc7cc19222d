/*
 * Fetches the order list with a GET through the given client and checks the JSON reply for an
 * error descriptor. If there is none, it parses content.orders into an OrderList; any other
 * response type throws OrderError.
 */
package app.orders2

import app.json.JsonValues
import com.teldevo.sdk.model.order.OrderError
import order.ApiResponseType
import order.parseErrorDescriptor
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters

class OrderListFetcher : OrderListApi {

    override suspend fun fetchOrders(client: HttpClient): OrderList {
        val apiEndpoint = "/booking/api/order/list/user"
        val response = client.request(
            HttpMethod.Get,
            apiEndpoint,
            Parameters.Empty,
            NoBody,
            HeadersBuilder().apply {
                append("version", "2.0.0")
            }.build(),
            null,
        )
        // A non-JSON response ends in OrderError whose message joins the endpoint and the
        // response's string form.
        when (response) {
            is JsonResponse -> {
                // The error descriptor is checked before any parsing, so an error reply throws
                // OrderError with that detail instead of failing on absent fields.
                val errorDescriptor = JsonValues.of(response.value, apiEndpoint).parseErrorDescriptor()
                if (errorDescriptor != null) {
                    throw OrderError(subcategory = ApiResponseType.default, detail = errorDescriptor)
                }
                return JsonValues.of(response.value, apiEndpoint)
                    .getChild("content")
                    .getChild("orders")
                    .parseOrderList()
            }

            else -> throw OrderError(subcategory = ApiResponseType.default, message = "$apiEndpoint:$response")
        }
    }

}
