/*
 * Turns list rows into MapMarkers and keeps the drawn markers matched to the visible part of the
 * map. buildMarkerMap reads every row of mapListManager. loadMarkers reads the visible region's
 * far corners, filters the given markers through MapMarkerUpdater, and passes the survivors to
 * updateMarkers against the previous set.
 */
package app.map

import app.maplist.MapListManager
import com.google.android.gms.maps.GoogleMap
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MapMarkersLoader(
    private val mapPromise: () -> GoogleMap,
    private val mapListManager: MapListManager,
    private val mapMarkerInteractor: MapMarkerUpdater,
    private val mainDispatcher: CoroutineDispatcher
) {
    fun buildMarkerMap(): MutableMap<SearchFeedIndex, MapMarker> {
        val markerMap = mutableMapOf<SearchFeedIndex, MapMarker>()
        // Rows with no offer item are skipped, and a repeated searchFeedIndex keeps the marker
        // from the later position.
        for (position in 0 until mapListManager.getItemCount()) {

            mapListManager.getOfferItemAt(position)?.let { offerItem ->

                val mapMarker = MapMarker(
                    searchFeedIndex = offerItem.searchFeedIndex,
                    position = position,
                    latLon = offerItem.offer.geoLocation,
                    label = mapListManager.getPriceTextAt(position)
                )

                markerMap[mapMarker.searchFeedIndex] = mapMarker
            }
        }
        return markerMap
    }

    suspend fun loadMarkers(
        zoomLevel: Int,
        oldMapMarkers: Map<SearchFeedIndex, MapMarker>,
        newMapMarkers: Map<SearchFeedIndex, MapMarker>
    ): Map<SearchFeedIndex, MapMarker> {
        // GoogleMap must be used on the main thread, so the projection reads and marker updates
        // run on mainDispatcher, while filterVisibleMarkers switches to Default only for
        // clustering.
        return withContext(mainDispatcher) {
            // Corners of the visible map region
            val farLeft = mapPromise().projection!!.visibleRegion.farLeft
            val farRight = mapPromise().projection!!.visibleRegion.farRight
            // This zoomLevel reaches the clusterer as mainMarkerIndex.
            val filteredMapMarkers = mapMarkerInteractor.filterVisibleMarkers(
                farLeft,
                farRight,
                zoomLevel,
                newMapMarkers
            )
            mapMarkerInteractor.updateMarkers(filteredMapMarkers, oldMapMarkers, zoomLevel)
            // Only visible markers are returned, so this result can serve as oldMapMarkers next
            // time. Old markers missing from it had remove() called in updateMarkers.
            filteredMapMarkers
        }
    }
}
