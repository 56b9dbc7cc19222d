package app.checkout4

import io.ktor.http.Url

data class BaseUrlValidator(private val baseUrl: Url) {

    // http(s) URLs are matched by host, any other scheme by the scheme itself
    fun isSameOrigin(againstUrl: Url): Boolean {
        return if (baseUrl.protocol.name.lowercase()
                .startsWith("http")
        ) {
            // Only hosts are compared here; the scheme is ignored, so an http URL matches an https
            // base on the same host.
            baseUrl.host.lowercase() == againstUrl.host.lowercase()
        } else {
            baseUrl.protocol.name.lowercase() == againstUrl.protocol.name.lowercase()
        }
    }
}
