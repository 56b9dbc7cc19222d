package app.environment3

import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import app.crypto.encodeBytes
import app.crypto.sha256

class RequestSigner(
    private val userAgent: String,
    private val url: Url
) {
    /**
     * SHA-256 over the user agent, builder.buildString() and a fixed suffix; the same inputs always give the
     * same signature.
     */
    fun sign(): String {
        val builder = URLBuilder(url.protocol, url.host, 0, null, null, url.pathSegments, Parameters.Empty, "", false)
        val data = userAgent + builder.buildString() + "SIGNING_SALT_PLACEHOLDER"
        return data.sha256().encodeBytes()
    }
}
