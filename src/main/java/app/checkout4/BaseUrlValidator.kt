package app.checkout4

import app.config.LocalConfig

data class BaseUrlValidator(private val baseUrl: LocalConfig) {

    // http(s) URLs are matched by host, any other scheme by the scheme itself
    fun isSameOrigin(againstUrl: LocalConfig): Boolean {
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
