package com.teldevo.feature.map.screen

import map.marker.MarkerPin

/**
 * A marker diff with the pin drawn for every marker, as the map applies it.
 */
data class MarkerPinChanges(
    val toAdd: List<Pair<MapViewModel.MapViewState.Marker, MarkerPin>>,
    val toUpdate: List<Pair<MapViewModel.MapViewState.Marker, MarkerPin>>,
    val toRemove: List<Pair<MapViewModel.MapViewState.Marker, MarkerPin>>,
) {
    fun isEmpty() = toAdd.isEmpty() && toUpdate.isEmpty() && toRemove.isEmpty()
}
