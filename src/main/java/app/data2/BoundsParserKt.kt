/*
 * Builds a BoundingBox from a JSON node's "coordinates" array, taking item 0 as top-left and item
 * 1 as bottom-right.
 */
package app.data2

import app.json.JsonValue

internal fun JsonValue.parseBounds(): BoundingBox {
	return BoundingBox(
			with(GeoPointParser) { getChild("coordinates").item(0).toGeoPoint() },
			with(GeoPointParser) { getChild("coordinates").item(1).toGeoPoint() }
	)
}
