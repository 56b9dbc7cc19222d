/*
 * Bundles the base URL, whose host scopes the cookies, with the cookie collection.
 */
package app.cookies

import app.data2.UrlString
import app.settings.CookieCollection

data class EnvironmentHttpCookieFactoryInput(
    val baseUrl: UrlString,
    val cookies: CookieCollection
)
