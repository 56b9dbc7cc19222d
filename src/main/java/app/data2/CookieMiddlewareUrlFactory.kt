/*
 * Builds a redirect URL from the environment's base URL. The redirect target is encrypted and
 * appended as a path segment, and the encrypted user agent goes in the "uah" query parameter.
 * "fpus" is added only when a powerUserId value exists. Equality and hashing cover all three
 * constructor values.
 */
package app.data2

import app.crypto.encrypt
import app.environment2.Environment
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class CookieMiddlewareUrlFactory(
        private val redirectUrl: UrlString,
        private val environment: Environment,
        private val powerUserId: ParcelableValue?
) {
    fun buildUrl(): UrlString {
        val baseUrl = environment.settings.urls.baseUrl.parseHttpUrl()
        val builder = URLBuilder(baseUrl)
        // Appended after any path segments the base URL already has, not in place of them.
        builder.appendPathSegments(
                redirectUrl.value.encrypt(),
        )

        builder.parameters.append("uah", environment.userAgent.value.encrypt())
        // Skipped when either powerUserId or its value is null, so the URL then carries no fpus
        // parameter at all.
        powerUserId?.value?.let {
            builder.parameters.append("fpus", it)
        }
        return UrlString(
                value = builder.build().toString()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CookieMiddlewareUrlFactory) return false
        if (redirectUrl != other.redirectUrl) return false
        if (environment != other.environment) return false
        if (powerUserId != other.powerUserId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = redirectUrl.hashCode()
        result = 31 * result + environment.hashCode()
        result = 31 * result + (powerUserId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HttpCookieMiddlewareUrlFactory(redirectUrl=$redirectUrl, environment=$environment, powerUserId=$powerUserId)"
    }

}
