/*
 * Tests CurrencyFormatter against a small environment whose market identifier and default currency
 * change per case. environment() builds Settings with a Dutch locale and wraps them in a
 * StateHolder. format() pairs that holder with an optional currency and the price rules. The
 * expected strings show which format source wins for each pair of market and currency.
 */
package app.currency

import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
import app.environment2.Environment
import app.environment2.StateHolder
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
import com.teldevo.sdk.model.environment.EnvironmentError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Market formats (CurrencyConfigRegistry) apply only while the currency matches the market's;
 * otherwise DefaultCurrencyConfigProvider uses the CurrencyFormats entry. nl_nl writes EUR as
 * "€13", while the general EUR format is "13 €". Rules are those PriceLabelFormatter.formatAmount
 * passes for SERP prices: round up, no fraction digits.
 */
class CurrencyFormatterTest {

    private val priceRules = listOf(RoundingRule.UP, MinimumFractionDigits(0))

    private fun environment(market: String, defaultCurrency: String): StateHolder {
        val url = UrlString("https://example.test")
        val settings = Settings(
            urls = UrlCollection(url, url, url, url, url, url, null, null, null, null, null, null),
            country = Country("Country", Locale2("nl", "NL"), Identifier(market), "example.test"),
            language = Language("Nederlands", Locale2("nl", "NL")),
            currency = Currency(defaultCurrency, defaultCurrency),
            clickIdLengths = ClickIdLengthCollection(0, emptyMap()),
            abValues = AbValueCollection(emptyList()),
            remoteSettings = RemoteSettingCollection(emptyMap()),
            cookies = CookieCollection(0L, emptyMap())
        )
        val env = Environment(UserAgent("test"), settings, emptySet(), emptySet(), null, false)
        return object : StateHolder {
            override val state = env
        }
    }

    private fun format(market: String, defaultCurrency: String, currency: String?, value: Double) =
        CurrencyFormatter(environment(market, defaultCurrency), currency, priceRules).format(value)

    @Test
    fun withoutRulesAnAmountShowsNoFractionDigits() {
        // With no rules passed, the amount still shows no fraction. EUR in the www market takes
        // the general format, with a no-break space before the sign.
        assertEquals("150\u00A0€", CurrencyFormatter(environment("www", "USD"), "EUR").format(150.0))
    }

    @Test
    fun marketFormatIsUsedWhenCurrencyMatchesMarket() {
        assertEquals("€13", format("nl_nl", "EUR", "EUR", 12.3))
        // A null currency falls back to the default currency from settings, here EUR, so it gets
        // the nl_nl market format.
        assertEquals("€13", format("nl_nl", "EUR", null, 12.3))
    }

    @Test
    fun otherCurrencyInMarketUsesCurrencyFormats() {
        assertEquals("$13", format("nl_nl", "EUR", "USD", 12.3))
        // When the settings default is USD, a null currency resolves to USD. The market format
        // then no longer applies, and the general format is used even without an explicit
        // currency.
        assertEquals("$13", format("nl_nl", "USD", null, 12.3))
    }

    @Test
    fun taiwanDollarsShowTheSymbolFirstAndCommaGrouping() {
        // 1234.5 rounds up to 1235 and is grouped with a comma, with the symbol before the number.
        assertEquals("NT$1,235", format("nl_nl", "EUR", "TWD", 1234.5))
    }

    @Test
    fun unknownMarketUsesCurrencyFormats() {
        // An identifier with no registered market format goes straight to the general EUR format.
        assertEquals("13\u00A0€", format("xx_xx", "EUR", "EUR", 12.3))
    }

    @Test
    fun unknownCurrencyThrowsEnvironmentError() {
        // A currency code with no format entry is reported as an EnvironmentError rather than
        // formatted.
        assertThrows(EnvironmentError::class.java) { format("nl_nl", "EUR", "XYZ", 12.3) }
    }
}
