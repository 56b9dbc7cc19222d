/*
 * Computes the distance in metres between two LatLon points with Android's
 * Location.distanceBetween.
 */
package app.map

import android.location.Location
import com.teldevo.shared.common.model.filters.LatLon

class DistanceCalculator {

    fun distanceInMeters(
        firstLatLon: LatLon,
        secondLatLon: LatLon
    ): Float {
        // A one-slot array receives only the distance, because bearings are written only into
        // extra slots.
        val results = FloatArray(1)
        Location.distanceBetween(
            firstLatLon.lat, firstLatLon.lon,
            secondLatLon.lat, secondLatLon.lon,
            results
        )
        return results.first()
    }

}
