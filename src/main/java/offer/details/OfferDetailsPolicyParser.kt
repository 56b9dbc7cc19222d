/*
 * Builds an OfferDetailsPolicy from a JSON object whose label and allowed fields are both
 * required. It returns null for a JSON null, or when reading either field raises JsonError, which
 * is logged.
 */
package offer.details

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parsePolicy(): OfferDetailsPolicy? {
    if (isNull()) return null
    return try {
        OfferDetailsPolicy(
            label = getChild("label").requireString(),
            allowed = getChild("allowed").requireBoolean()
        )
    } catch (error: JsonError) {
        Logger.logError(level = LogLevel.ERROR, error = error)
        null
    }
}
