/*
 * Maps a JSON object to a SearchOffer. A lenient variant returns null for a JSON null, and it also
 * returns null after logging when parsing throws a JsonError.
 */
package search2

import app.data2.GeoPointParser.toGeoPoint
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

/**
 * The alias list becomes a set, so duplicate alias strings collapse into one entry.
 */
internal fun JsonValue.toSearchOffer() =
    SearchOffer(
        id = getChild("id").requireString(),
        aliasIds = getChild("alias")
            .requireArray()
            .asList()
            .map { it.requireString() }
            .toSet(),
        coordinates = getChild("geoLocation").toGeoPoint()
    )

internal fun JsonValue.toSearchOfferOrNull(): SearchOffer? =
    when {
        isNull() -> null
        else -> try {
            toSearchOffer()
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
