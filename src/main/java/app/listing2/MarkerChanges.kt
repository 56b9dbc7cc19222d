/*
 * Holds one diff pass's markers to add, update and remove.
 */
package app.listing2

import com.teldevo.feature.map.screen.MapViewModel

data class MarkerChanges(
    val toAdd: List<MapViewModel.MapViewState.Marker>,
    val toUpdate: List<MapViewModel.MapViewState.Marker>,
    val toRemove: List<MapViewModel.MapViewState.Marker>,
) {
    /**
     * Evaluated once at construction from the three lists.
     */
    val isEmpty = toAdd.isEmpty() && toUpdate.isEmpty() && toRemove.isEmpty()

    companion object
}
