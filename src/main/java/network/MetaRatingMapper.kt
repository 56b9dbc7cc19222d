/*
 * Turns a JSON node into a MetaRating. A JSON null gives null, and any JsonError raised while
 * reading the three required children is logged and also gives null.
 */
package network

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

internal fun JsonValue.parseMetaRating(): MetaRating? {
    return if (!isNull()) {
        try {
            MetaRating(
                id = getChild("id").requireString(),
                value = getChild("value").requireDouble().toFloat(),
                ratingLabel = getChild("ratingLabel").requireString()
            )
        } catch (error: JsonError) {
            Logger.logError(LogLevel.ERROR, error)
            null
        }
    } else {
        null
    }
}
