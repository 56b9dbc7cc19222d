/*
 * Moves the map camera with the given update, animated or instantly, then reports the region now
 * visible as geo bounds through the callback.
 */
package com.teldevo.feature.map.screen

import com.google.android.gms.maps.CameraUpdate
import com.google.maps.android.compose.CameraPositionState
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import com.teldevo.shared.common.model.filters.GeoBounds
import java.util.concurrent.CancellationException

suspend fun fetchBounds(
    provided: MapViewState.DisplayBounds,
    controller: CameraPositionState,
    cameraUpdate: CameraUpdate,
    onBounds: (GeoBounds?) -> Unit,
) {
    // The cast throws if the bounds are not ProvidedBounds, so callers must pass that subtype.
    if ((provided as MapViewState.DisplayBounds.ProvidedBounds).isAnimate) {
        try {
            controller.animate(cameraUpdate)
        } catch (cancellation: CancellationException) {
            // An interrupted animation still reports the bounds it reached.
        }
    } else {
        controller.move(cameraUpdate)
    }
    // A null projection gives null bounds, which are passed to onBounds as is.
    val bounds = controller.projection?.visibleRegion?.latLngBounds
    onBounds(bounds?.toGeoBounds())
}
