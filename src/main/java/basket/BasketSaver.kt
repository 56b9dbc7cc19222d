/*
 * Saves a basket order through a GET request and turns the reply into a BasketSave. saveOrder
 * checks the items for a basket item id and a payment type, merges the caller's search parameters
 * with the items, and sends them with offerId and optional clickId as the query to the order's
 * path. A non-JSON reply or one carrying a parsed error ends in CheckoutError; otherwise the JSON
 * is mapped with the input's offer, click id, payment base url, language and currency.
 */
package basket

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import basket2.BasketItemId
import app.checkout4.parseError
import app.checkout4.CheckoutSource
import app.json.of
import app.search.parameters.SearchParametersBuilder
import app.search4.buildQuery
import com.teldevo.sdk.model.checkout.CheckoutError
import payment.PaymentType2
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

internal class BasketSaver : BasketSaveApi {

    override suspend fun saveOrder(
        input: BasketSaveApiInput,
        client: HttpClient,
    ): BasketSave {
        val options = input.items.toSearchParameters().all
        // Both checks run before any request, so a basket lacking either descriptor never reaches
        // the server.
        if (options.none { it.descriptor == BasketItemId.createDescriptor() }) {
            throw CheckoutError(
                subcategory = CheckoutSource.apiResponse,
                message = "Trying to save without items added to the basket",
            )
        }
        val basketOptions = input.items.toSearchParameters().all
        if (basketOptions.none { it.descriptor == PaymentType2.createDescriptor() }) {
            throw CheckoutError(
                subcategory = CheckoutSource.apiResponse,
                message = "Trying to save without payment type selected",
            )
        }
        val url = "/booking/saveOrderItem/${input.orderId}"
        // Basket item ids from the caller's parameters are removed after they are added and before
        // the items are added, so only the current basket's ids go into the query.
        val searchParameters = SearchParametersBuilder()
            .apply {
                addAll(input.searchParameters)
                remove(BasketItemId.createDescriptor())
                addAll(input.items.toSearchParameters())
            }.build()

        val config = ParametersBuilder()
            .apply {
                appendAll(searchParameters.buildQuery())
                append("offerId", input.offerId)
                input.clickId?.let {
                    append("clickId", it)
                }
            }
            .build()

        val apiResponse = client.request(
            endpoint = HttpMethod.Get,
            path = url,
            config = config,
            body = NoBody,
            queryParams = Headers.Empty,
            requestTimeout = null,
        )

        if (apiResponse !is JsonResponse) {
            throw CheckoutError(CheckoutSource.basketSave, "$url:$apiResponse")
        }
        // The node picked by of(url) is checked for an error first, so a reported error wins over
        // any transaction id in the same reply.
        val errorDetails = apiResponse.value.of(url).parseError()
        if (errorDetails != null) {
            throw CheckoutError(
                subcategory = CheckoutSource.basketSave,
                details = errorDetails,
            )
        }
        return apiResponse.value
            .of(url)
            .toBasketSave(
                offerId = input.offerId,
                clickId = input.clickId,
                basketPaymentUrl = input.basketPaymentUrl,
                language = input.language,
                currency = input.currency,
            )
    }
}
