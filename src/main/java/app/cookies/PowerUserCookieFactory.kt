/*
 * Emits at most one "fpus" cookie carrying the power-user id value. The cookie is scoped to the
 * base URL's host at path "/" and expires one year after Clock.now().
 */
package app.cookies

import app.data2.ParcelableValue
import app.data2.HttpCookie
import app.data2.UrlString
import app.data2.parseHttpUrl
import app.time.Clock

class PowerUserCookieFactory(
    private val powerUserId: ParcelableValue,
) : ItemSelector {

    /**
     * 365 days × 86,400,000 ms per day.
     */
    private val Expiration_1_year_in_millis = 31536000000L

    override fun select(input: EnvironmentHttpCookieFactoryInput): List<HttpCookie> {
        return mutableListOf<HttpCookie>().apply {
            val powerUserCookie = createPowerUserCookie(input.baseUrl)
            if (powerUserCookie != null) add(powerUserCookie)
        }
    }

    private fun createPowerUserCookie(url: UrlString): HttpCookie? {
        // A null id value yields null, so select returns an empty list.
        return powerUserId.value?.let { psu ->
            HttpCookie(
                name = "fpus",
                value = psu,
                domain = url.parseHttpUrl().host,
                path = "/",
                expires = Clock.now() + Expiration_1_year_in_millis
            )
        }
    }

}
