/*
 * Maps a room JSON object to OfferDetailsRoom, requiring roomType and logging any JsonError as a
 * null result.
 */
package offer.details

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseRoom(): OfferDetailsRoom? {
    if (isNull()) return null
    return try {
        // List entries for which stringOrNull gives null are dropped by mapNotNull rather than
        // failing the room, so a list may come out shorter than its JSON array.
        OfferDetailsRoom(
            type = getChild("roomType").requireString(),
            beds = getChild("beds")
                .arrayOr()
                .asList()
                .mapNotNull { it.stringOrNull() },
            properties = getChild("properties")
                .arrayOr()
                .asList()
                .mapNotNull { it.stringOrNull() },
            sleepingCapacity = getChild("sleepingCapacity").stringOrNull(),
            icons = getChild("icons")
                .arrayOr()
                .asList()
                .mapNotNull { it.stringOrNull() },
        )
    } catch (error: JsonError) {
        Logger.logError(level = LogLevel.ERROR, error = error)
        null
    }
}
