/*
 * Routes map marker clicks to a selection callback, then hands the map to the marker updater for
 * collecting map updates.
 */
package com.teldevo.feature.map.screen

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import kotlinx.coroutines.CoroutineScope

class SelectionCollector(
    private val markerUpdater: MapMarkerUpdater,
    private val onSelect: (MapViewState.Marker) -> Unit,
) {

    // Returning true consumes the click, so the map skips its default marker handling.
    private fun onClickBubling(onSelect: (MapViewState.Marker) -> Unit, marker: Marker): Boolean {
        (marker.tag as? MapViewState.Marker)?.let(onSelect)
        return true
    }

    suspend fun invokeWithSelection(scope: CoroutineScope, googleMap: GoogleMap) {
        // A click on a marker whose tag is not a MapViewState.Marker selects nothing but is still
        // consumed.
        googleMap.setOnMarkerClickListener { marker -> onClickBubling(onSelect, marker) }
        markerUpdater.collectMapUpdates(googleMap)
    }
}
