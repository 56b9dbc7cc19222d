package app.data2

import app.json.JsonValue

/**
 * Expects a "coordinates" array where item 0 is top-left and item 1 is bottom-right.
 */
internal fun JsonValue.parseBounds(): BoundingBox {
	return BoundingBox(
			GeoPointParser.parse(getChild("coordinates").item(0)),
			GeoPointParser.parse(getChild("coordinates").item(1))
	)
}
