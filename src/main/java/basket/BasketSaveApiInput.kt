/*
 * Bundles one basket save's inputs: orderId forms the request path, items, search parameters,
 * offerId and clickId the query, and the remaining values the payment url.
 */
package basket

import app.data2.UrlString
import app.search.parameters.SearchParameters
import app.settings.Currency
import app.settings.Language

data class BasketSaveApiInput(
    val items: BasketItems,
    val offerId: String,
    val orderId: String,
    val basketPaymentUrl: UrlString,
    val language: Language,
    val currency: Currency,
    val clickId: String?,
    val searchParameters: SearchParameters,
)
