/*
 * Maps every key of a JSON object to its child's unquoted string form; keys keep the order keys()
 * gives.
 */
package app.settings

import app.json.JsonValue

internal fun JsonValue.toRemoteSettingCollection(): RemoteSettingCollection {
    return RemoteSettingCollection(
        values = keys().associateWith { key ->
            getChild(key).toUnquotedString()
        }
    )
}
