/*
 * Four named FortuneState constants over NamedIdentifier; the public constructor still allows
 * building any other value.
 */
package app.data

import app.sdk.NamedIdentifier

class FortuneState(value: String) : NamedIdentifier(value) {
    companion object {
        val NOT_LOADED = FortuneState("not_loaded")
        val ALREADY_PICKED = FortuneState("already_picked")
        val VOUCHERS_MISSING = FortuneState("vouchers_missing")
        val UNAUTHORIZED = FortuneState("unauthorized")
    }
}
