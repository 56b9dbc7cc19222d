/*
 * Builds a SearchDetailsOfferDistance from one distance entry, with the entry's key as its type.
 * parseOrNull wraps parse so that a null entry or a JsonError yields null after logging.
 */
package app.query

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

object DistanceParser {
    fun parse(json: JsonValue, typeValue: String): SearchDetailsOfferDistance {
        // Matching uses the wire string, not the enum name, so "searchedLocation" resolves to
        // SEARCHED_LOCATION but "SEARCHED_LOCATION" throws.
        val distanceType = DistanceType.entries.firstOrNull { it.value == typeValue }
            ?: throw JsonError(JsonErrorType.notFound, json.getPath(), null, typeValue)
        return SearchDetailsOfferDistance(
            type = distanceType,
            distanceInMeters = json.getChild("distanceInMeters").requireInt()
        )
    }

    fun parseOrNull(json: JsonValue, typeValue: String) = when {
        json.isNull() -> null
        else -> try {
            parse(json, typeValue)
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}
