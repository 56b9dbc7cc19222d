/*
 * Builds CheckoutPaymentUrlFactory with fixed ids, a search holding two adults and a hand-made
 * Environment. It then parses the returned string with Ktor's Url to check the host, path and
 * query parameters. Only the market's checkout payment URL and the language vary. The other URLs
 * share one placeholder, and the remaining settings are empty or zero.
 */
package app.order.status

import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
import app.environment2.Environment
import app.filter3.FilterKey
import app.search.parameters.SearchParametersBuilder
import app.settings.AbValueCollection
import app.settings.ClickIdLengthCollection
import app.settings.CookieCollection
import app.settings.Country
import app.settings.Currency
import app.settings.Identifier
import app.settings.Language
import app.settings.RemoteSettingCollection
import app.settings.Settings
import app.settings.UrlCollection
import io.ktor.http.Url
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * Native checkout: the payment page the app opens for an order is the market's
 * checkoutPaymentUrl with the offer id appended, the search query, then orderId, hl (the
 * language, Norwegian Bokmål as no_NO), c (currency) and clickId; basketTransactionId only when
 * the order has one.
 */
class CheckoutPaymentUrlFactoryTest {

    private fun environment(language: Locale2): Environment {
        val url = UrlString("https://example.test")
        // Only the fourth URL, the checkout payment page, differs from the placeholder, so the
        // host and path asserted below can only come from it.
        val settings = Settings(
            urls = UrlCollection(
                url, url, url, UrlString("https://pay.example.test/checkout/payment"), url, url,
                null, null, null, null, null, null
            ),
            country = Country("Country", language, Identifier("nl_nl"), "example.test"),
            language = Language("Language", language),
            currency = Currency("EUR", "EUR"),
            clickIdLengths = ClickIdLengthCollection(0, emptyMap()),
            abValues = AbValueCollection(emptyList()),
            remoteSettings = RemoteSettingCollection(emptyMap()),
            cookies = CookieCollection(0L, emptyMap())
        )
        return Environment(UserAgent("test"), settings, emptySet(), emptySet(), null, false)
    }

    /**
     * The language defaults to Dutch for the Netherlands. The same Locale2 goes to both Country
     * and Language, so these tests do not tell which of the two hl is read from.
     */
    private fun paymentUrl(basketTransactionId: String?, language: Locale2 = Locale2("nl", "NL")): Url {
        val search = SearchParametersBuilder().apply {
            addValue(FilterKey.ADULTS.descriptor, "2")
        }.build()
        val url = CheckoutPaymentUrlFactory(
            offerId = "offer-1",
            orderId = "order-9",
            clickId = "click-5",
            basketTransactionId = basketTransactionId,
            searchParameters = search,
            environment = environment(language),
        ).createUrl()
        // Parsing with Ktor decodes the query, so each parameter is checked by name and not by its
        // position in the string.
        return Url(url.value)
    }

    @Test
    fun paymentUrlCarriesOfferOrderSearchAndMarket() {
        val url = paymentUrl(basketTransactionId = "basket-3")

        assertEquals("pay.example.test", url.host)
        assertEquals("/checkout/payment/offer-1", url.encodedPath)
        assertEquals("2", url.parameters["adults"])
        assertEquals("order-9", url.parameters["orderId"])
        // Locale2("nl", "NL") is sent here as nl_NL: the language is lowercase, the country
        // uppercase, and the two are joined by an underscore.
        assertEquals("nl_NL", url.parameters["hl"])
        assertEquals("EUR", url.parameters["c"])
        assertEquals("click-5", url.parameters["clickId"])
        assertEquals("basket-3", url.parameters["basketTransactionId"])
    }

    @Test
    fun basketTransactionIdIsLeftOutWhenNull() {
        val url = paymentUrl(basketTransactionId = null)

        // With a null basket id the parameter is absent altogether, not present with an empty
        // value.
        assertFalse(url.parameters.contains("basketTransactionId"))
        assertEquals("order-9", url.parameters["orderId"])
    }

    @Test
    fun norwegianBokmalIsSentAsNoNo() {
        assertEquals("no_NO", paymentUrl(null, Locale2("nb", "NO")).parameters["hl"])
    }
}
