/*
 * Converts a GeoPoint to the shared LatLon, keeping latitude and longitude.
 */
package app.mapping

import app.data2.GeoPoint
import com.teldevo.shared.common.model.filters.LatLon

fun GeoPoint.toLatLon(): LatLon = LatLon(latitude, longitude)
