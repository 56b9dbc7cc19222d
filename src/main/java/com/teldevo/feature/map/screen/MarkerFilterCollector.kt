package com.teldevo.feature.map.screen

import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.map.overlap.MarkerBoundsFilter

/**
 * A custom Flow operator to filter markers based on map bounds and emit a new list of markers.
 */
class MarkerFilterCollector<T : Any>(
    private val upstream: Flow<Pair<List<Marker<T>>, LatLngBounds>>,
    private val filter: MarkerBoundsFilter,
    private val maxMarkers: Int,
) : Flow<List<Marker<T>>> {
    /**
     * Upstream pairs are non-null, so a MapBoundsCollector output needs its nulls removed before
     * it can feed this operator.
     */
    override suspend fun collect(collector: FlowCollector<List<Marker<T>>>) {
        upstream.collect(MarkerFilterEmitter(collector, filter, maxMarkers))
    }
}
