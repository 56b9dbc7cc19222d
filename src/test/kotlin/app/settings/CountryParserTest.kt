/*
 * Checks the Country parsing extensions on JSON elements: the domain comes from the base URL's
 * host when no domain key is given, is empty when there is neither, and list entries keep their
 * own domain field as written.
 */
package app.settings

import app.data2.Locale2
import app.data2.UrlString
import app.json.of
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CountryParserTest {
    private fun json(text: String) = Json.parseToJsonElement(text).of("root")

    @Test
    fun settingsDefaultsTakeDomainFromBaseUrlHostWithoutWww() {
        // As toSettings reads /api/v2/settings "defaults": no domain field, the base URL is the fallback.
        val defaults = json("""{"market": "uk", "countryLabel": "United Kingdom", "language": "en_GB"}""")

        val country = defaults.parseCountry(
            labelKey = "countryLabel",
            localeKey = "language",
            marketKey = "market",
            domainKey = null,
            url = UrlString("https://www.example.co.uk/")
        )

        assertEquals(Country("United Kingdom", Locale2("en", "GB"), Identifier("uk"), "example.co.uk"), country)
    }

    @Test
    fun noDomainKeyAndNoUrlGivesEmptyDomain() {
        val defaults = json("""{"market": "de", "countryLabel": "Deutschland", "language": "de_DE"}""")

        // Positional order is label, locale, market, domain key, URL; the last two are both null
        // here.
        val country = defaults.parseCountry("countryLabel", "language", "market", null, null)

        assertEquals("", country.domain)
    }

    @Test
    fun countryListReadsEachEntrysOwnDomain() {
        val body = json(
            """{"list": [
                {"label": "France", "locale": "fr_FR", "market": "fr", "domain": "example.fr"},
                {"label": "Deutschland", "locale": "de_DE", "market": "de", "domain": "www.example.de"}
            ]}"""
        )

        assertEquals(
            listOf(
                Country("France", Locale2("fr", "FR"), Identifier("fr"), "example.fr"),
                Country("Deutschland", Locale2("de", "DE"), Identifier("de"), "www.example.de")
            ),
            body.parseCountries()
        )
    }
}
