/*
 * Maps a basket save reply to a BasketSave by reading the transaction id from the content object
 * and building the payment url from it and the caller's offer, click id, locale and currency.
 */
package basket

import app.data2.UrlString
import app.json.JsonValue
import app.settings.Currency
import app.settings.Language

internal fun JsonValue.toBasketSave(
    offerId: String,
    clickId: String?,
    basketPaymentUrl: UrlString,
    language: Language,
    currency: Currency,
): BasketSave {
    val basketTransactionId = getChild("content")
        .getChild("basketTransactionId")
        .requireString()

    return BasketPaymentUrlFactory(
        offerId = offerId,
        clickId = clickId,
        basketTransactionId = basketTransactionId,
        basketPaymentUrl = basketPaymentUrl,
        currency = currency,
        language = language,
    ).createPaymentUrl()
        .let {
            // The same transaction id is kept next to the url built from it.
            BasketSave(
                basketTransactionId = basketTransactionId,
                paymentUrlString = it,
            )
        }
}
