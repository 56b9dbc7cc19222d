/*
 * Extension shortcut that encrypts a string through PayloadEncryptor.
 */
package app.crypto

internal fun String.encrypt() = PayloadEncryptor.encrypt(this)
