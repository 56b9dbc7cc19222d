/*
 * Provides five fixed session error categories as shared instances. With the private constructor
 * and no equals override, they compare by identity, and toString returns the code string.
 */
package app.environment3

class SessionError2 private constructor(private val value: String) {

    companion object {
        val noInternet = SessionError2("no_internet")
        val timeout = SessionError2("timeout")
        val cancelled = SessionError2("cancelled")
        val network = SessionError2("network")
        val other = SessionError2("other")
    }

    override fun toString(): String {
        return value
    }
}
