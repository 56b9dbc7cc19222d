package app.settings

import app.json.JsonValue
import app.time.Clock

/**
 * timestampInMs defaults to the current clock time and only feeds cookie parsing.
 */
internal fun JsonValue.toSettings(timestampInMs: Long = Clock.now().millis()): Settings {
    // Parsed first because the country needs its baseUrl.
    val urls = getChild(key = "urls").toUrlCollection()
    // Language reads "language" from the root object, while country reads it under "defaults".
    return Settings(
        urls = urls,
        country = parseCountry(
            json = getChild(key = "defaults"),
            labelKey = "countryLabel",
            localeKey = "language",
            codeKey = "market",
            flag = null,
            baseUrl = urls.baseUrl
        ),
        language = toLanguage(
            labelKey = "languageLabel",
            localeKey = "language"
        ),
        currency = parseCurrency(
            json = getChild(key = "defaults"),
            labelKey = "currencyLabel",
            codeKey = "currency"
        ),
        clickIdLengths = getChild(key = "clickIdLength").toClickIdLengthCollection(),
        abValues = getChild(key = "abVariations").toAbValueCollection(),
        remoteSettings = getChild(key = "settings").toRemoteSettingCollection(),
        cookies = getChild(key = "cookieConsentForm").parseCookieCollection(timestampInMs)
    )
}
