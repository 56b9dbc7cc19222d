/*
 * Builds an Identifier from a JSON value, using requireString for the id.
 */
package app.settings

import app.json.JsonValue

internal fun JsonValue.toIdentifier(): Identifier {
    return Identifier(requireString())
}
