/*
 * Reads a GeoPoint from the required double children lat and lon; the OrNull variant returns null
 * for a JSON null node and logs and swallows any JsonError.
 */
package app.data2

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

object GeoPointParser {
    fun JsonValue.toGeoPoint() = GeoPoint(
        getChild("lat").requireDouble(),
        getChild("lon").requireDouble()
    )

    fun JsonValue.toGeoPointOrNull() = if (isNull()) {
        null
    } else {
        try {
            toGeoPoint()
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}
