/*
 * Produces random strings of a fixed length, each character drawn uniformly from a 62-symbol
 * alphanumeric alphabet.
 */
package app.search.util

import java.util.Locale
import java.util.Random

class RandomString private constructor(length: Int, private val random: Random, private val alphabet: String) {

    /**
     * Construction throws IllegalArgumentException if the length is below 1 or the alphabet has
     * fewer than two characters.
     */
    private val buffer: CharArray = length.let {
        require(it >= 1)
        require(alphabet.length >= 2)
        CharArray(length)
    }

    fun next(): String {
        // One buffer is overwritten on every call, and String(buffer) copies it, so strings
        // already returned stay unchanged.
        for (idx in buffer.indices) buffer[idx] = alphabet[random.nextInt(alphabet.length)]
        return String(buffer)
    }

    companion object {
        private val LOWERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".lowercase(Locale.ROOT)
        private val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + LOWERCASE + "0123456789"

        fun create(length: Int): RandomString {
            return RandomString(length, Random(), ALPHABET)
        }
    }
}
