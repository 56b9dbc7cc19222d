/*
 * Builds Settings from the settings JSON, reading each part from its own child key. Country and
 * currency come from the defaults child, while language is read from the root object itself. Both
 * country and language take their locale from a key named language.
 */
package app.settings

import app.json.JsonValue
import app.time.Clock

/**
 * timestampInMs defaults to Clock.now() and is used only by the cookie parser.
 */
internal fun JsonValue.toSettings(timestampInMs: Long = Clock.now()): Settings {
    // Urls are parsed first because the country parser needs their baseUrl.
    val urls = UrlCollectionParser.parse(getChild(key = "urls"))
    return Settings(
        urls = urls,
        country = getChild(key = "defaults").parseCountry(
            labelKey = "countryLabel",
            localeKey = "language",
            marketKey = "market",
            domainKey = null,
            url = urls.baseUrl
        ),
        language = toLanguage(
            labelKey = "languageLabel",
            localeKey = "language"
        ),
        currency = getChild(key = "defaults").parseCurrency(
            labelKey = "currencyLabel",
            codeKey = "currency"
        ),
        clickIdLengths = ClickIdLengthCollectionParser.parse(getChild(key = "clickIdLength")),
        abValues = AbValueCollectionParser.parse(getChild(key = "abVariations")),
        remoteSettings = getChild(key = "settings").toRemoteSettingCollection(),
        cookies = getChild(key = "cookieConsentForm").parseCookieCollection(timestampInMs)
    )
}
