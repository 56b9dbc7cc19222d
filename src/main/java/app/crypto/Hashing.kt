/*
 * Returns the raw 32-byte SHA-256 digest of the string's UTF-8 bytes.
 */
package app.crypto

fun String.sha256(): ByteArray = AesCipher.sha256(this)
