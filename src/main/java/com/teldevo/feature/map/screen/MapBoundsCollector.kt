package com.teldevo.feature.map.screen

import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapstate.MapStateHolder

/**
 * A custom Flow operator that pairs each list of markers with the current map bounds,
 * or emits null when no bounds are known.
 * It calls the onBoundsChanged callback with the current map bounds.
 */
class MapBoundsCollector<T>(
    private val upstream: Flow<List<Marker<T>>>,
    private val mapState: MapStateHolder<T>,
    private val onBoundsChanged: (GeoBounds) -> Unit,
) : Flow<Pair<List<Marker<T>>, LatLngBounds>?> {
    /**
     * Each collection wraps the downstream in a new MapBoundsEmitter, so bounds are read again for
     * every upstream list, not once at start.
     */
    override suspend fun collect(collector: FlowCollector<Pair<List<Marker<T>>, LatLngBounds>?>) {
        upstream.collect(MapBoundsEmitter(collector, mapState, onBoundsChanged))
    }
}
