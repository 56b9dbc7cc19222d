package app.environment3

import Ve.B_2
import Ve.H_2
import Ve.O_2
import app.crypto.encodeBytes
import app.crypto.sha256

class RequestSigner(
    private val userAgent: String,
    private val url: O_2
) {
    /**
     * SHA-256 over the user agent, builder.b() and a fixed suffix; the same inputs always give the
     * same signature.
     */
    fun sign(): String {
        val builder = H_2(url.l(), url.g(), 0, null, null, url.j(), B_2.b.a(), "", false)
        val data = userAgent + builder.b() + "SIGNING_SALT_PLACEHOLDER"
        return data.sha256().encodeBytes()
    }
}
