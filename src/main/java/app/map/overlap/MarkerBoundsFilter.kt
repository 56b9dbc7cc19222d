/*
 * Narrows map markers to those inside the visible bounds plus a margin, then sends them to
 * MapOverlapFilter for clustering. expandBounds builds the padded box and falls back to the
 * unpadded bounds if construction throws.
 */
package app.map.overlap

import app.errors2.HtgErrorUtils
import app.listing2.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.teldevo.feature.map.MapErrorCategory
import com.teldevo.feature.map.screen.MapViewModel
import map.clustering.MapOverlapFilter

class MarkerBoundsFilter(
    private val mapOverlapFilter: MapOverlapFilter
) {

    fun filterMarkers(
        latLngBounds: LatLngBounds,
        zoom: Int,
        markers: List<MapViewModel.MapViewState.Marker>
    ): List<MapViewModel.MapViewState.Marker> {
        // Pads by 5% of each span on every side. For example, latitudes 10 to 20 get 0.5 of
        // padding and become 9.5 to 20.5, so markers just outside the viewport still reach the
        // clusterer.
        val correctedBounds = expandBounds(latLngBounds, percentage = 5)
        // The sort is stable and ascending, so the clusterer receives markers in priority order,
        // and markers with equal priority keep their input order.
        val markersToFilter = markers
            .sortedBy { it.priority }
            .filter {
                correctedBounds.contains(it.geoLocation.toLatLng())
            }

        // Clustering is given the original bounds; only the candidate set uses the padded ones.
        return mapOverlapFilter.cluster(markersToFilter, latLngBounds, zoom)
    }

    private fun expandBounds(bounds: LatLngBounds, percentage: Int): LatLngBounds {
        val southwest = bounds.southwest
        val northeast = bounds.northeast
        val latPadding = (northeast.latitude - southwest.latitude) / 100 * percentage
        val lngScale = (northeast.longitude - southwest.longitude) / 100 * percentage
        val latLngSouthwest = LatLng(southwest.latitude - latPadding, southwest.longitude - lngScale)
        val latLngNortheast = LatLng(northeast.latitude + latPadding, northeast.longitude + lngScale)

        return try {
            LatLngBounds(latLngSouthwest, latLngNortheast)
        } catch (e: IllegalArgumentException) {
            HtgErrorUtils.logThrowable(e, MapErrorCategory.marker)
            bounds
        }
    }

    private companion object
}
