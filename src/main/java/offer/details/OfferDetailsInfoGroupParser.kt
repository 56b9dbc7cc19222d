/*
 * Parses one info-group JSON object and its list of items into an OfferDetailsInfoGroup.
 */
package offer.details

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

private fun parseInfoGroupItem(json: JsonValue): OfferDetailsInfoGroupItem? {
    if(json.isNull()) { return null }
    return try {
        // label is required and icon optional; a JsonError here drops only this item, which
        // mapNotNull in parseInfoGroup then skips.
        return OfferDetailsInfoGroupItem(json.getChild("label").requireString(), json.getChild("icon").stringOrNull())
    } catch (error: JsonError) {
        Logger.logError(LogLevel.ERROR, error)
        null
    }
}

fun JsonValue.parseInfoGroup(): OfferDetailsInfoGroup? {
    if(isNull()) { return null }
    return try {
        // A JsonError from title, name or list is logged and makes the whole group null.
        return OfferDetailsInfoGroup(
            getChild("title").requireString(),
            OfferDetailsInfoGroupName(getChild("name").requireString()),
            getChild("list").requireArray().asList().mapNotNull { parseInfoGroupItem(it) })
    } catch (error: JsonError) {
        Logger.logError(LogLevel.ERROR, error)
        null
    }
}
