/*
 * Passes the marker list through as given for a camera position, so callers receive the same list
 * they supplied.
 */
package com.teldevo.feature.map.screen

import com.google.android.gms.maps.model.CameraPosition
import com.teldevo.feature.map.screen.MapViewModel.MapViewState

object CombineListAndCamera {

    suspend fun combine(
        list: List<MapViewState.Marker>,
        position: CameraPosition,
    ): List<MapViewState.Marker> = list
}
