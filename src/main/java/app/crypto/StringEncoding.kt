/*
 * Ktor Base64 helpers; the String form encodes the string's UTF-8 bytes.
 */
package app.crypto

import io.ktor.util.encodeBase64

fun String.encodeString() = encodeBase64()

fun ByteArray.encodeBytes() = encodeBase64()
