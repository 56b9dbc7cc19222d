/*
 * Diffs successive marker lists by searchFeedIndex and remembers the last list, so each call is
 * compared with the previous one.
 */
package app.listing2

import com.teldevo.feature.map.screen.MapViewModel

class MarkerDiffer {

    /**
     * Starts empty, so the first call reports every marker as added.
     */
    private var markers = emptyList<MapViewModel.MapViewState.Marker>()

    fun diffMarkers(newMarkers: List<MapViewModel.MapViewState.Marker>): MarkerChanges {
        val toAdd =
            newMarkers
                .filter { marker ->
                    markers.none { it.searchFeedIndex == marker.searchFeedIndex }
                }

        val toUpdate = newMarkers
            .filter { marker ->
                val tracked = markers.firstOrNull { it.searchFeedIndex == marker.searchFeedIndex }
                // A marker with the same index that is not equal counts as an update, and equal
                // ones are left out.
                tracked != null && tracked != marker
            }

        val toRemove = markers
            .filter { marker ->
                newMarkers.none { it.searchFeedIndex == marker.searchFeedIndex }
            }

        // Replaced only after all three filters, which must still read the previous list.
        markers = newMarkers

        return MarkerChanges(
            toAdd = toAdd,
            toUpdate = toUpdate,
            toRemove = toRemove,
        )
    }
}
