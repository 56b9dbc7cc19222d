/*
 * Reads a statistics JSON object into Statistics. It returns null for a JSON null, for an object
 * with nothing set, or on a JsonError, which is logged.
 */
package network

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

internal fun JsonValue.parseStatistics(): Statistics? {
    if (isNull()) {
        return null
    }

    return try {
        val count = getChild(key = "count").intOr()

        val value = getChild(key = "value").doubleOrNull()?.toFloat()

        // max is required only when value exists. A value without max throws and yields null,
        // while a max without value is ignored. This keeps the constructor's pairing rule from
        // failing.
        val max = value?.let { getChild(key = "max").requireDouble().toFloat() }

        val ratingLabel = getChild(key = "ratingLabel").stringOrNull()

        val reviewsCount = getChild(key = "writtenReviewsCount").intOr()

        if (value == null && max == null && ratingLabel == null && count == 0 && reviewsCount == 0) {
            return null
        }

        Statistics(
            ratingsCount = count,
            ratingsValue = value,
            ratingsScale = max,
            ratingsLabel = ratingLabel,
            reviewsCount = reviewsCount
        )
    } catch (jsonError: JsonError) {
        Logger.logError(LogLevel.ERROR, jsonError)
        null
    }
}
