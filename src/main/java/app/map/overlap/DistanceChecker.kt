/*
 * Reports whether two optional locations lie within a target distance in meters, with the
 * measuring done by DistanceCalculator. A null on either side gives false.
 */
package app.map.overlap

import app.listing2.DistanceCalculator
import com.teldevo.shared.common.model.filters.LatLon

class DistanceChecker(private val locationUtils: DistanceCalculator) {
    fun isWithinDistance(
        firstLocation: LatLon?,
        secondLocation: LatLon?,
        targetMeters: Float
    ): Boolean {
        if (firstLocation == null) return false
        if (secondLocation == null) return false
        val distanceMeters: Float = locationUtils.distanceMeters(firstLocation, secondLocation)
        // The boundary is inclusive: exactly targetMeters counts as within.
        return distanceMeters <= targetMeters
    }
}
