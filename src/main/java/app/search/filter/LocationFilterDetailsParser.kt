/*
 * Maps a JSON location filter object onto LocationFilterDetails. It returns null for a JSON null,
 * or logs at ERROR and returns null when reading a required field raises JsonError.
 */
package app.search.filter

import app.data2.GeoPointParser
import app.data2.parseBounds
import app.json.JsonValue
import app.location2.LocationId
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parse(): LocationFilterDetails? {
    if (isNull()) return null
    return try {
        // The center is read with toGeoPointOrNull, so it may be null, while the box under
        // "geoBounds" is parsed as required.
        LocationFilterDetails(
            LocationId(getChild("id").requireString()),
            getChild("activeLabel").requireString(),
            getChild("activeLocationName").requireString(),
            LocationFilterBounds(
                with(GeoPointParser) { getChild("geoBounds").getChild("center").toGeoPointOrNull() },
                getChild("geoBounds").parseBounds(),
            ),
            getChild("name").requireString(),
            getChild("active").requireBoolean(),
        )
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
