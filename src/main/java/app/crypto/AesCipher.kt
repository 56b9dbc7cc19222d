/*
 * Wraps AES in CBC mode with PKCS5 padding, and SHA-256, over UTF-8 strings. encrypt passes its
 * data through crypt, which builds a new key, IV and cipher on each call.
 */
package app.crypto

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object AesCipher {
    private fun crypt(
        mode: Int,
        key: String,
        iv: String,
        data: ByteArray
    ): ByteArray {
        // The UTF-8 bytes of the key must total 16, 24 or 32, or init throws. A 32-character hex
        // key gives AES-256.
        val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        // Strings shorter than 16 characters throw here. Only single-byte characters give the
        // 16-byte IV that CBC needs.
        val ivString = iv.substring(0, 16)
        val ivSpec = IvParameterSpec(ivString.toByteArray(Charsets.UTF_8))

        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(mode, keySpec, ivSpec)
        return cipher.doFinal(data)
    }

    fun encrypt(value: String, key: String, iv: String): ByteArray {
        return crypt(Cipher.ENCRYPT_MODE, key, iv, value.toByteArray(Charsets.UTF_8))
    }

    fun sha256(value: String): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        return digest.digest(value.toByteArray(Charsets.UTF_8))
    }
}
