package map.clustering

import com.google.android.gms.maps.model.LatLngBounds
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.Marker

/**
 * Thins out the markers inside the visible bounds so that they don't overlap at the given zoom.
 */
interface MapOverlapFilter {
    fun cluster(
        markersInsideVisibleBounds: List<Marker>,
        latLngBounds: LatLngBounds,
        zoom: Int,
    ): List<Marker>
}
