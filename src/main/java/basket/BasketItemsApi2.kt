/*
 * Fetches the basket items for one offer with a GET request and turns the JSON reply into
 * BasketItems. The query joins the search parameters with the offer id, the optional click id,
 * order id and travel price, and the placement id, and a version header goes with it. A non-JSON
 * response or an error body is thrown as CheckoutError; anything else goes to parseBasketItems.
 */
package basket

import app.checkout4.parseError
import app.checkout4.CheckoutSource
import app.json.JsonValues
import app.search4.buildQuery
import com.teldevo.sdk.model.checkout.CheckoutError
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import responses.JsonResponse
import responses.HttpClient
import responses.NoBody

internal class BasketItemsApi2 : BasketItemsApi {
    override suspend fun fetchBasketItems(
        input: BasketItemsApiInput,
        client: HttpClient,
    ): BasketItems {
        val parameters =
            Parameters.build {
                appendAll(input.searchParameters.buildQuery())
                append(QUERY_OFFER_ID, input.offerId)
                // The optional values are appended only when non-null, so a missing value leaves
                // its key out of the query entirely.
                input.clickId?.let { append(QUERY_CLICK_ID, it) }
                input.orderId?.let { append(QUERY_ORDER_ID, it) }
                // The Double is sent in Kotlin's toString form, so 1234.5 becomes "1234.5".
                input.travelPriceWithoutBasketItems?.let { append(QUERY_PLACEHOLDER_TRAVEL_PRICE, it.toString()) }
                append(QUERY_PLATFORM_ID, input.placementId.value)
            }
        val headers =
            Headers.build {
                append(VERSION_KEY, VERSION_VALUE)
            }
        val path = "/booking/orderItems/${input.offerId}"
        val response = client.request(HttpMethod.Get, path, parameters, NoBody, headers, null)
        if (response !is JsonResponse) {
            // The message joins the path and the response's string form, so the failing endpoint
            // is visible.
            throw CheckoutError(CheckoutSource.apiResponse, "$path:$response")
        }
        val json = JsonValues.of(response.value, path)
        // Checked before parsing so that an error payload never reaches parseBasketItems.
        val error = json.parseError()
        if (error != null) {
            throw CheckoutError(CheckoutSource.apiResponse, details = error)
        }

        return json.parseBasketItems(input.placementId)
    }

    companion object {
        private const val VERSION_KEY = "version"
        private const val VERSION_VALUE = "2.0.0"

        private const val QUERY_OFFER_ID = "offerId"

        // optional
        private const val QUERY_CLICK_ID = "clickId"
        private const val QUERY_ORDER_ID = "orderId"
        private const val QUERY_PLACEHOLDER_TRAVEL_PRICE = "travelPrice"
        private const val QUERY_PLATFORM_ID = "pid"
    }
}
