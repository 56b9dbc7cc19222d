/*
 * For each marker list, reads the map's current visible bounds. When they are known, it reports
 * them as GeoBounds and emits the list paired with them; otherwise it emits null downstream.
 */
package com.teldevo.feature.map.screen

import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.FlowCollector
import mapstate.MapStateHolder

class MapBoundsEmitter<T>(
    private val downstream: FlowCollector<Pair<List<Marker<T>>, LatLngBounds>?>,
    private val mapState: MapStateHolder<T>,
    private val onBoundsChanged: (GeoBounds) -> Unit,
) : FlowCollector<List<Marker<T>>> {
    override suspend fun emit(value: List<Marker<T>>) {
        val bounds = mapState.currentState()?.visibleRegion()?.latLngBounds
        bounds?.let { onBoundsChanged(it.toGeoBounds()) }
        downstream.emit(bounds?.let { value to it })
    }
}
