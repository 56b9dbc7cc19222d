/*
 * Builds the checkout payment URL. It starts from the configured base URL and appends the offer ID
 * as a path segment. It then copies the search query parameters and sets the order, locale,
 * currency and click parameters, plus the basket transaction ID when one is present.
 */
package app.order.status

import app.data2.LocaleHolder
import app.data2.UrlString
import app.data2.parseHttpUrl
import app.environment2.Environment
import app.search.parameters.SearchParameters
import app.search4.buildQuery
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

data class CheckoutPaymentUrlFactory(
    private val offerId: String,
    private val orderId: String,
    private val clickId: String,
    private val basketTransactionId: String?,
    private val searchParameters: SearchParameters,
    private val environment: Environment,
) {

    fun createUrl(): UrlString {
        val checkoutUrl = URLBuilder(
            environment.settings.urls.checkoutPaymentUrl.parseHttpUrl()
        )
        checkoutUrl.appendPathSegments(offerId)
        checkoutUrl.parameters.appendAll(searchParameters.buildQuery())
        // set replaces any same-named value already added by buildQuery, so these fixed parameters
        // win. For example, a query carrying c=USD ends with the environment's currency code
        // instead.
        checkoutUrl.parameters.set("orderId", orderId)
        checkoutUrl.parameters.set("hl", LocaleHolder(environment.settings.language.locale).localeName)
        checkoutUrl.parameters.set("c", environment.settings.currency.code)
        checkoutUrl.parameters.set("clickId", clickId)
        basketTransactionId?.let { checkoutUrl.parameters.set("basketTransactionId", it) }
        return UrlString(checkoutUrl.build().toString())
    }

}
