/*
 * Turns a saved basket's transaction id into its payment url. The base url is parsed into a
 * builder, extended with the transaction id, then given the offer, language locale name, currency
 * code and optional click id as query parameters before being rebuilt as a string.
 */
package basket

import app.data2.LocaleHolder
import app.data2.UrlString
import app.data2.parseHttpUrl
import app.settings.Currency
import app.settings.Language
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * Builds the payment url of a saved basket
 */
data class BasketPaymentUrlFactory(
    private val offerId: String,
    private val clickId: String?,
    private val basketTransactionId: String,
    private val basketPaymentUrl: UrlString,
    private val language: Language,
    private val currency: Currency,
) {

    fun createPaymentUrl(): UrlString {
        val paymentUrlBuilder = URLBuilder(basketPaymentUrl.parseHttpUrl())

        // the transaction id is appended as a path segment of the payment url
        paymentUrlBuilder.appendPathSegments(
            basketTransactionId,
        )
        // append adds to any value of the same name already in the base url, so a name present
        // there would appear twice.
        paymentUrlBuilder.parameters.append("offerId", offerId)
        paymentUrlBuilder.parameters.append("hl", LocaleHolder(language.locale).localeName)
        paymentUrlBuilder.parameters.append("c", currency.code)

        // A null click id leaves the parameter out rather than sending an empty one.
        if (clickId != null) {
            paymentUrlBuilder.parameters.append("clickId", clickId)
        }

        return UrlString(paymentUrlBuilder.build().toString())
    }
}
