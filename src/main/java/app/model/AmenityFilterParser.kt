/*
 * Builds AmenityFilterDetails from JSON and marks chosen amenities active. parse joins the
 * values.important and values.other arrays, with important entries first, and maps each entry to
 * an AmenityItem. It then reads the top-level name and active flag, and logs any JsonError and
 * returns null. markAmenitiesActive returns a copy with the named items switched on.
 */
package app.model

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parse(): AmenityFilterDetails? {
    if (isNull()) return null

    return try {
        val amenities =
            listOf(
                getChild("values")
                    .getChild("important")
                    .arrayOrEmpty(),
                getChild("values")
                    .getChild("other")
                    .arrayOrEmpty(),
            )
                .flatten()
                .map { amenityJson ->
                    AmenityItem(
                        label = amenityJson.getChild("label").requireString(),
                        name = amenityJson.getChild("value").requireString(),
                        isActive = amenityJson.getChild("active").requireBoolean(),
                    )
                }
        AmenityFilterDetails(
            amenities = amenities,
            name = getChild("name").requireString(),
            isActive = getChild("active").requireBoolean(),
        )
    } catch (e: JsonError) {
        // A JsonError from any field, even inside a single amenity, discards the whole filter
        // instead of skipping that entry.
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}

fun AmenityFilterDetails.markAmenitiesActive(amenityNames: List<String>): AmenityFilterDetails {
    val modifiedAmenities =
        amenities.map { amenity ->
            if (amenityNames.contains(amenity.name)) {
                amenity.copy(isActive = true)
            } else {
                amenity
            }
        }
    return copy(amenities = modifiedAmenities)
}
