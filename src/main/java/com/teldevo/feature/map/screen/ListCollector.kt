/*
 * Forwards every collected marker list into a shared flow; whether emit suspends depends on that
 * flow's buffer configuration.
 */
package com.teldevo.feature.map.screen

import kotlinx.coroutines.flow.MutableSharedFlow
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import kotlinx.coroutines.flow.FlowCollector

class ListCollector(
    private val flow: MutableSharedFlow<List<MapViewState.Marker>>,
) : FlowCollector<List<MapViewState.Marker>> {
    override suspend fun emit(value: List<MapViewState.Marker>) {
        flow.emit(value)
    }
}
