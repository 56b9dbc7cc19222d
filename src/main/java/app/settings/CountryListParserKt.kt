/*
 * Maps each element of the "list" array to a Country, reading each domain from the item's "domain"
 * key rather than from a URL.
 */
package app.settings

import app.json.JsonValue

fun JsonValue.parseCountries(): List<Country> {
    return this
        .getChild("list")
        .arrayOr()
        .asList()
        .map {
            it.parseCountry(
                labelKey = "label",
                localeKey = "locale",
                marketKey = "market",
                domainKey = "domain",
                url = null
            )
        }
}
