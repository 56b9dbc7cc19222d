/*
 * Composable entry that, once the GoogleMap is available through MapEffect, installs marker-click
 * selection and starts marker updates through a SelectionCollector.
 */
package com.teldevo.feature.map.screen

import androidx.compose.runtime.Composable
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.teldevo.feature.map.screen.MapViewModel.MapViewState

class SelectionHost(
    private val markerUpdater: MapMarkerUpdater,
    private val onSelect: (MapViewState.Marker) -> Unit,
) {

    @OptIn(MapsComposeExperimentalApi::class)
    @Composable
    operator fun invoke() {
        val collector = SelectionCollector(markerUpdater, onSelect)
        // MapEffect runs its block as a coroutine, whose scope is passed on to the collector.
        MapEffect { googleMap ->
            collector.invokeWithSelection(this, googleMap)
        }
    }

}
