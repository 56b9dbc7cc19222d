/*
 * Builds a DordaTixFilterDetails from a JSON object by reading five required child fields. It
 * returns null for a JSON null, or when reading any field throws JsonError.
 */
package dordatix

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.toFilterDetails(): DordaTixFilterDetails? {
    if (isNull())
        return null
    return try {
        DordaTixFilterDetails(
            name = getChild("name").requireString(),
            label = getChild("label").requireString(),
            description = getChild("description").requireString(),
            isAvailable = getChild("available").requireBoolean(),
            isActive = getChild("active").requireBoolean()
        )
    } catch (e: JsonError) {
        // The error is logged and then swallowed, so callers get null in both cases.
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
