/*
 * Measures ground distances in meters with Android's Location.distanceBetween, either between two
 * LatLon points or along a map bounds.
 */
package app.listing2

import android.location.Location
import com.google.android.gms.maps.model.LatLngBounds
import com.teldevo.shared.common.model.filters.LatLon

class DistanceCalculator {

    fun distanceMeters(firstLatLon: LatLon, secondLatLon: LatLon): Float {
        val floatArray = FloatArray(1)
        Location.distanceBetween(
            firstLatLon.lat,
            firstLatLon.lon,
            secondLatLon.lat,
            secondLatLon.lon,
            floatArray
        )
        return floatArray.first()
    }

    /**
     * Measures from the southwest corner to the point at the southwest latitude and northeast
     * longitude, which is the length of the southern edge.
     */
    fun diagonalDistance(bounds: LatLngBounds): Float {
        val centerBottomRight = LatLon(bounds.southwest.latitude, bounds.northeast.longitude)
        return distanceMeters(centerBottomRight, bounds.southwest.toLatLon())
    }
}
