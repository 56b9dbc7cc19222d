/*
 * Converts between the shared LatLon model and the Maps LatLng type, field for field.
 */
package app.listing2

import com.google.android.gms.maps.model.LatLng
import com.teldevo.shared.common.model.filters.LatLon

fun LatLon.toLatLng(): LatLng {
    return LatLng(lat, lon)
}

fun LatLng.toLatLon(): LatLon {
    return LatLon(latitude, longitude)
}
