/*
 * Bundles the base URL, user agent and cookies with the optional auth token, locale and currency
 * code as one immutable value.
 */
package app.environment3

import app.data2.AuthToken
import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent

data class EnvironmentSessionInput(
    val baseUrl: UrlString,
    val authToken: AuthToken?,
    val userAgent: UserAgent,
    val languageLocale: Locale2?,
    val currencyCode: String?,
    val cookies: List<*>
)
