/*
 * Reads a named item from JSON, taking the name from the icon child.
 */
package app.query

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseNamedItem(): SearchDetailsOfferNamedItem = SearchDetailsOfferNamedItem(
    name = getChild("icon").requireString(),
    label = getChild("label").requireString()
)

fun JsonValue.parseNamedItemOrNull(): SearchDetailsOfferNamedItem? {
    // A JSON null returns null silently.
    if (isNull()) return null

    return try {
        parseNamedItem()
    } catch (error: JsonError) {
        // Any JsonError from the required strings is logged and becomes null.
        Logger.logError(LogLevel.ERROR, error)
        null
    }
}
