/*
 * Assembles an offer's location from sibling fields. The first locationIds entry becomes the id,
 * and an empty list throws JsonError instead of producing a location.
 */
package app.query

import app.data2.GeoPointParser.toGeoPoint
import app.json.JsonErrorType
import app.json.JsonValue
import app.location2.LocationId
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseOfferLocation() = SearchDetailsOfferLocation(
    id = getChild("locationIds").arrayOr().asList().map { it.requireString() }.firstOrNull()
        ?.let(::LocationId)
        ?: throw JsonError(JsonErrorType.expectedUrl, getPath(), "locationIds", null),
    label = getChild("shortLocation").requireString(),
    trail = parseLocationTrail(),
    coordinates = getChild("geoLocation").toGeoPoint()
)
