/*
 * Fixed set of load failure identifiers, each a NamedIdentifier built from a lowercase string key.
 */
package app.reward

import app.sdk.NamedIdentifier

class LoadError(value: String) : NamedIdentifier(value) {
    companion object {
        val NOT_FOUND = LoadError("not_found")
        val NOT_LOADED = LoadError("not_loaded")
        val INVALID_DATA = LoadError("invalid_data")
        val INVALID_USER_DATA = LoadError("invalid_user_data")
        val UNAUTHORIZED = LoadError("unauthorized")
    }
}
