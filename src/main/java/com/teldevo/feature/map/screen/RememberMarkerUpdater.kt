/*
 * Creates a MapMarkerUpdater inside composition and keeps the same instance across recompositions.
 * The differ and the map manager default to remembered instances.
 */
package com.teldevo.feature.map.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.Marker
import mapscreen.rememberMapScreenState
import marker.MarkerGenerator
import app.listing2.MarkerDiffer
import markerdiff.rememberState

@Composable
fun rememberMarkerUpdater(
  markerUpdateFlow: Flow<List<Marker>>,
  markerGenerator: MarkerGenerator,
  mapUpdateDiff: MarkerDiffer = rememberState(),
  googleMapHandler: MapMarkerManager = rememberMapScreenState(),
) = remember(
  mapUpdateDiff,
  googleMapHandler,
  markerGenerator
) {
  MapMarkerUpdater(
    mapUpdateDiff,
    googleMapHandler,
    markerGenerator,
    markerUpdateFlow
  )
}
