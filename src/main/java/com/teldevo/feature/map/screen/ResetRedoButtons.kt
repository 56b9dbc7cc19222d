/*
 * Overlays a loading indicator and two animated text buttons in a box, each shown according to the
 * map state and sending its click as a map event.
 */
package com.teldevo.feature.map.screen

import androidx.compose.runtime.Composable
import com.teldevo.feature.map.screen.MapViewModel.MapEvent
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import layout.AppBoxScope
import resources.stringResource
import strings.R

class ResetRedoButtons(
    private val mapState: MapViewState,
    private val onEvent: (MapEvent) -> Unit,
) {

    @Composable
    fun AppBoxScope.Content() {
        loadingIndicator(mapState.isLoading)
        animatedTextButtonEntry(mapState.isIdle, stringResource(R.string.app_map_reset_map)) {
            onEvent(MapEvent.ResetMapClick)
        }
        // The redo-search button stays hidden while a load is in progress, even when the state
        // asks for it.
        animatedTextButtonEntry(
            mapState.isRedoSearchButtonVisible && !mapState.isLoading,
            stringResource(R.string.app_map_redo_search)
        ) {
            onEvent(MapEvent.RedoSearchClick)
        }
    }
}
