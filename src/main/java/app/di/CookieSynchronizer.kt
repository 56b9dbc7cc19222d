/*
 * Copies cookies chosen from the environment's cookie settings into the shared WebView cookie
 * store for one URL. syncCookies gathers consent cookies and, if asked, power-user cookies, both
 * selected from one lazily cached cookie collection. It then clears session cookies, writes each
 * cookie as a name=value pair and flushes.
 */
package app.di

import android.webkit.CookieManager
import app.cookies.ConsentHttpCookieFactory
import app.cookies.EnvironmentHttpCookieFactoryInput
import app.cookies.PowerUserCookieFactory
import app.data2.HttpCookie
import app.data2.UrlString
import app.settings.CookieCollection

class CookieSynchronizer
constructor(
    private val environmentProvider: EnvironmentProvider,
    private val powerUser: PowerUserValue
) {

    // Evaluated on the first sync and kept for the life of this instance, so later environment
    // changes do not alter the cookie collection used here.
    private val cachedEnvironment = lazy(::loadEnvironment)

    private val environment: CookieCollection
        get() = cachedEnvironment.value

    private fun loadEnvironment(): CookieCollection {
        return environmentProvider.requireEnvironment()
            .state
            .settings
            .cookies
    }

    private fun readCookies(url: UrlString): List<HttpCookie> {

        return ConsentHttpCookieFactory().select(
            EnvironmentHttpCookieFactoryInput(
                baseUrl = url,
                cookies = environment
            )
        )
    }

    private fun readPowerUserCookies(url: UrlString): List<HttpCookie> {

        if (powerUser.value != null) {
            val selectedCookies = PowerUserCookieFactory(powerUser).select(
                EnvironmentHttpCookieFactoryInput(
                    baseUrl = url,
                    cookies = environment
                )
            )

            // Returns an empty list both when no power-user value is set and when the factory
            // selects nothing (null).
            if (selectedCookies != null) return selectedCookies
        }

        return emptyList()
    }


    fun syncCookies(
        url: String,
        withConsent: Boolean = true,
        withPowerUser: Boolean = true
    ) {

        val urlObj = UrlString(url)
        val cookies = mutableListOf<HttpCookie>()

        if (withConsent) {
            cookies.addAll(readCookies(urlObj))
        }
        if (withPowerUser) {
            cookies.addAll(readPowerUserCookies(urlObj))
        }

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Session cookies are cleared first. Each cookie below is written with no expiry, so it is
        // itself a session cookie, and the next sync replaces it rather than adding to it.
        cookieManager.removeSessionCookies(null)
        cookies.forEach {
            cookieManager.setCookie(url, "${it.name}=${it.value}")
        }
        cookieManager.flush()
    }

}
