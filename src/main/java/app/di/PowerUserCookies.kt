/*
 * Turns the provider's power user id into a cookie and a Cookie header. headers calls
 * buildCookieValue, which calls getCookies, which reads the id afresh, so every access reflects
 * the current id. The enabled flag is not consulted along this path; it only backs disabled.
 */
package app.di

import android.text.TextUtils
import app.config.PowerUserIdProvider

class PowerUserCookies private constructor(
    private val powerUserIdProvider: PowerUserIdProvider,
    private val enabled: Boolean) {

    val disabled: Boolean get() = !enabled

    fun getCookies(): Set<Cookie> {
        val cookies = HashSet<Cookie>(1)
        val powerUserId = powerUserId

        // A null or empty id adds no cookie, so the returned set is empty.
        if (!TextUtils.isEmpty(powerUserId)) {
            cookies.add(Cookie("fpus", powerUserId!!))
        }

        return cookies
    }

    val powerUserId: String?
        get() = powerUserIdProvider.getNonBlankPowerUserId()

    private fun buildCookieValue(): String {
        val sb = StringBuilder()

        for (cookie in getCookies()) {
            // Each cookie ends with "; ", e.g. id abc gives "fpus=abc; ".
            sb.append(cookie.toCookieString())
            sb.append("; ")
        }

        return sb.toString()
    }

    val headers: Set<Header> get() {
        val headers = HashSet<Header>(1)
        val cookieValue = buildCookieValue()

        // With no cookies the joined string is empty, so no Cookie header is added and the set
        // comes back empty.
        if (!TextUtils.isEmpty(cookieValue)) {
            headers.add(Header("Cookie", cookieValue))
        }

        return headers
    }

    companion object {

        fun create(
            localPowerUserIdProvider: PowerUserIdProvider,
            enabled: Boolean): PowerUserCookies {
            return PowerUserCookies(localPowerUserIdProvider, enabled)
        }
    }

    data class Header(@JvmField val key: String, @JvmField val value: String)

    data class Cookie(private val name: String, private val value: String) {
        fun toCookieString(): String = "$name=$value"
    }
}
