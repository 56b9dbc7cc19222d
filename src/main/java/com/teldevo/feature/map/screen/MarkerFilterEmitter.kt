/*
 * Receives each marker list paired with map bounds, asks MarkerBoundsFilter to reduce it using the
 * bounds and the maxMarkers limit, and emits the filtered list downstream.
 */
package com.teldevo.feature.map.screen

import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.FlowCollector
import app.map.overlap.MarkerBoundsFilter

class MarkerFilterEmitter<T : Any>(
    private val downstream: FlowCollector<List<Marker<T>>>,
    private val filter: MarkerBoundsFilter,
    private val maxMarkers: Int,
) : FlowCollector<Pair<List<Marker<T>>, LatLngBounds>> {
    override suspend fun emit(value: Pair<List<Marker<T>>, LatLngBounds>) {
        val (markers, bounds) = value
        val filtered = filter.filterMarkers(bounds, maxMarkers, markers)
        downstream.emit(filtered)
    }
}
