package app.map

import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapMarkerUpdater(
    private val mapOverlapHelper: MarkerClusterer,
    private val markerDrawingInteractor: MapMarkerUpdater2,
    private val mapViewWidthPromise: () -> Int
) {

    /**
     * A key with the same label keeps its drawn marker, even when zoomLevel changes. A changed
     * label calls remove() on the old marker and draws again. A new key is drawn, and an old key
     * that is gone gets remove().
     */
    fun updateMarkers(
        newMapMarkers: Map<SearchFeedIndex, MapMarker>,
        oldMapMarkers: Map<SearchFeedIndex, MapMarker>,
        zoomLevel: Int
    ) {

        // check old markers labels are the same, else update icon
        newMapMarkers.forEach { (id, newMarker) ->
            val oldMarker = oldMapMarkers[id]
            if (oldMarker != null) {
                if (oldMarker.label != newMarker.label) {
                    oldMarker.marker?.remove()
                    markerDrawingInteractor.updateMarker(newMarker, zoomLevel)
                } else {
                    // Copying the marker across keeps it available when this map is passed back as
                    // oldMapMarkers.
                    newMarker.marker = oldMarker.marker
                }
            } else {
                // add new markers
                markerDrawingInteractor.updateMarker(newMarker, zoomLevel)
            }
        }

        // remove previously rendered markers
        oldMapMarkers.forEach { (id, oldMarker) ->
            if (!newMapMarkers.containsKey(id)) {
                oldMarker.marker?.remove()
            }
        }
    }

    suspend fun filterVisibleMarkers(
        farLeft: LatLng,
        farRight: LatLng,
        zoomLevel: Int,
        markers: Map<SearchFeedIndex, MapMarker>
    ): MutableMap<SearchFeedIndex, MapMarker> =
        withContext(Dispatchers.Default) {

            // This runs on Dispatchers.Default, so mapViewWidthPromise is invoked off the caller's
            // thread.
            // zoomLevel carries the selected index (MapController passes selectedIndex), which the
            // clusterer never hides; the view's width in px divides the region's width in metres.
            val clusteredMarkers = mapOverlapHelper.clusterMarkers(
                mainMarkerIndex = zoomLevel,
                visibleRegionFarLeft = farLeft,
                visibleRegionFarRight = farRight,
                zoomLevel = mapViewWidthPromise(),
                markers = markers.values.toList()
            )

            val filteredMarkers = mutableMapOf<SearchFeedIndex, MapMarker>()
            markers.forEach { (id, marker) ->
                if (clusteredMarkers.contains(marker)) {
                    filteredMarkers[id] = marker
                }
            }

            filteredMarkers.toMutableMap()
        }
}
