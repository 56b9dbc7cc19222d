/*
 * Turns strings into Base64 text with no line breaks, from either their UTF-8 bytes or their
 * SHA-256 digest.
 */
package app.search.util

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

object Base64Codec {
    fun encodeBase64(input: String): String =
        Base64.encodeToString(input.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)

    /**
     * The digest is always 32 bytes, so this result is always 44 characters long.
     */
    fun encodeSha256Base64(input: String): String =
        Base64.encodeToString(sha256(input), Base64.NO_WRAP)

    private fun sha256(input: String): ByteArray = MessageDigest
        .getInstance("SHA-256")
        .digest(input.toByteArray())
}
