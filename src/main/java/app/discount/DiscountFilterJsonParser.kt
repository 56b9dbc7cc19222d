package app.discount

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

/**
 * Reads discount filter details from JSON. Returns null when the value is null,
 * the filter is not active or the details cannot be read.
 */
fun JsonValue.fromJson(): DiscountFilterDetails? {
    if (isNull()) {
        return null
    }
    return try {
        // Returns null for an inactive filter before name is read.
        if (!getChild("active").requireBoolean()) {
            return null
        }
        DiscountFilterDetails(
            name = getChild("name").requireString(),
            // "activeValue" is sent as an integer; 1 means active.
            isActive = getChild("activeValue").requireInt() == 1
        )
    } catch (e: JsonError) {
        // A missing or mistyped active, name or activeValue is logged and gives null.
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
