/*
 * Reports whether two locations lie within a given distance in metres, inclusive, and a missing
 * location never overlaps.
 */
package app.map

import com.teldevo.shared.common.model.filters.LatLon

class MarkerOverlapInteractor(private val locationUtils: DistanceCalculator) {

    fun isOverlapping(location1: LatLon?, location2: LatLon?, maxDistance: Float) = if (location1 == null) {
        false
    } else if (location2 == null) {
        false
    } else {
        val distanceInMeter = locationUtils.distanceInMeters(location1, location2)

        distanceInMeter <= maxDistance
    }
}
