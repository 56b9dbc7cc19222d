/*
 * Converts between map-library coordinate and bounds types and the shared LatLon and GeoBounds
 * models.
 */
package app.ui.common

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.teldevo.shared.common.model.filters.GeoBounds
import com.teldevo.shared.common.model.filters.LatLon

/**
 * Each stored corner mixes the two map corners, pairing the northeast latitude with the southwest
 * longitude and the reverse.
 */
fun LatLngBounds.toGeoBounds() = GeoBounds(
    center.toLatLon(),
    LatLon(northeast.latitude, southwest.longitude),
    LatLon(southwest.latitude, northeast.longitude)
)

fun LatLon.toLatLng() = LatLng(lat, lon)

/**
 * This rebuilds southwest from bottomRight.lat and topLeft.lon, and northeast from topLeft.lat and
 * bottomRight.lon.
 */
fun GeoBounds.toLatLngBounds() =
    LatLngBounds(
        LatLng(bottomRight.lat, topLeft.lon),
        LatLng(topLeft.lat, bottomRight.lon)
    )

fun LatLng.toLatLon() = LatLon(latitude, longitude)
