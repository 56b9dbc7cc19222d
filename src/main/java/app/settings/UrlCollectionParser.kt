/*
 * Builds a UrlCollection from JSON. Base and sp are read with parseUrlValue, four endpoint URLs
 * are derived from base, and six links under staticLinks go through parseUrlValueOrNull, so those
 * fields may be null.
 */
package app.settings

import app.data2.UrlString
import app.data2.parseUrlValue
import app.data2.parseUrlValueOrNull
import app.json.JsonValue

internal object UrlCollectionParser {
    fun parse(json: JsonValue): UrlCollection {
        val baseUrl = json.getChild("base").parseUrlValue()
        val spUrl = json.getChild("sp").parseUrlValue()
        // Trailing slashes are trimmed from base before each path is appended, so the join has
        // exactly one slash. A base ending in "/" or "//" gives the same endpoint as one without,
        // for example base + "/checkout/payment".
        return UrlCollection(
            baseUrl = baseUrl,
            spUrl = spUrl,
            middlewareUrl = UrlString("${baseUrl.value.trimEnd('/')}/mobileAppMiddleware"),
            checkoutPaymentUrl = UrlString("${baseUrl.value.trimEnd('/')}/checkout/payment"),
            basketPaymentUrl = UrlString("${baseUrl.value.trimEnd('/')}/landingCheckout/payment"),
            orderDetailsUrl = UrlString("${baseUrl.value.trimEnd('/')}/user/bookings"),
            privacyUrl = json
                .getChild("staticLinks")
                .getChild("privacy")
                .parseUrlValueOrNull(),
            termsUrl = json
                .getChild("staticLinks")
                .getChild("terms")
                .parseUrlValueOrNull(),
            legalUrl = json
                .getChild("staticLinks")
                .getChild("legal")
                .parseUrlValueOrNull(),
            faqUrl = json
                .getChild("staticLinks")
                .getChild("faq")
                .parseUrlValueOrNull(),
            lypUrl = json
                .getChild("staticLinks")
                .getChild("lyp")
                .parseUrlValueOrNull(),
            howReviewsWorkUrl = json
                .getChild("staticLinks")
                .getChild("howReviewsWork")
                .parseUrlValueOrNull()
        )
    }
}
