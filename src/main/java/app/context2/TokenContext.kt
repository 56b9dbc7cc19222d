/*
 * Wraps a token in a named context that keeps it private; the factory rejects null, empty or
 * whitespace-only tokens with null.
 */
package app.context2

import app.tracking.NamedContext

class TokenContext private constructor(private val token: String) : NamedContext {

    override fun getName(): String = TokenContext::class.java.name

    companion object {
        fun create(token: String?): TokenContext? {
            return if (!token.isNullOrBlank()) {
                TokenContext(token)
            } else {
                null
            }
        }
    }
}
