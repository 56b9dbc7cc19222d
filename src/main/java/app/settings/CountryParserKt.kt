/*
 * Reads one Country from a JSON object, using key names the caller passes in. The label is read
 * with requireString, and the market with toIdentifier. A non-null domainKey takes precedence and
 * url is then ignored. Only when both are null does the domain become an empty string.
 */
package app.settings

import app.data2.UrlString
import app.data2.parseHttpUrl
import app.data2.toLocale
import app.json.JsonValue

fun JsonValue.parseCountry(
    labelKey: String,
    localeKey: String,
    marketKey: String,
    domainKey: String?,
    url: UrlString?
): Country {
    val label = getChild(labelKey).requireString()
    val locale = getChild(localeKey).toLocale()
    val market = getChild(marketKey).toIdentifier()
    // Without a domain value, the host of the given URL (minus "www.") is used
    val domain = domainKey
        ?.let { getChild(it).requireString() }
        ?: url
            ?.parseHttpUrl()
            ?.host
            ?.removePrefix("www.")
        ?: ""

    return Country(
        label = label,
        locale = locale,
        market = market,
        domain = domain
    )
}
