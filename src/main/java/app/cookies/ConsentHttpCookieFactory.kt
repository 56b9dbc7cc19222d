/*
 * Builds cookie-consent cookies for the base URL's host, but only when the input's cookie
 * collection has at least one group. When it does, it returns a flag cookie and a cookie whose
 * value is JSON built from the collection.
 */
package app.cookies

import app.data2.HttpCookie
import app.data2.parseHttpUrl
import app.settings.CookieCollection
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ConsentHttpCookieFactory : ItemSelector {

    /**
     * When groups is empty, takeIf yields null and the elvis operator returns an empty list, so no
     * consent cookies are set.
     */
    override fun select(input: EnvironmentHttpCookieFactoryInput): List<HttpCookie> = input.cookies.takeIf { it.groups.isNotEmpty() }?.let { cookies ->
        val httpUrl = input.baseUrl.parseHttpUrl()

        val consentEnabledCookie = HttpCookie(
            "is_cookie_consent_enabled", "true", httpUrl.host, "/", null
        )
        val cookiesConsentCookie = HttpCookie(
            "cookie_consent", cookies.toCookieConsentCookieJson(), httpUrl.host, "/", null
        )

        listOf(consentEnabledCookie, cookiesConsentCookie)
    } ?: emptyList()

    /**
     * For one group "ads" holding cookie "a" with storage "local", the result is
     * {"timestamp":…,"functional":true,"ads":false,"names":{"local":{"a":0}}}. Cookies sharing a
     * storage value are merged under one key.
     */
    private fun CookieCollection.toCookieConsentCookieJson(): String = buildMap {
        put("timestamp", JsonPrimitive(timestampInMs))
        put("functional", JsonPrimitive(true))
        groups.forEach { (group, names) ->
            put(group.value, JsonPrimitive(false))
        }
        put("names", groups.flatMap { (_, names) ->
            names
        }.groupBy { it.storage.value }.mapValues { (_, cookies) ->
            JsonObject(cookies.associate { it.name.value to JsonPrimitive(0) })
        }.let { groupedCookies ->
            JsonObject(groupedCookies)
        })
    }.let { json ->
        JsonObject(json).toString()
    }

}
