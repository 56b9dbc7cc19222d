/*
 * Turns each list of markers from the flow into add, update and remove changes, and applies them
 * to a Google map. Each changed marker is paired with whatever markerGenerator produces for it.
 * Change sets that report empty are dropped. Diffing and generation run on Dispatchers.Default;
 * only the map update hops to the main thread.
 */
package com.teldevo.feature.map.screen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.Marker
import com.google.android.gms.maps.GoogleMap
import marker.MarkerGenerator
import app.listing2.MarkerChanges
import app.listing2.MarkerDiffer

class MapMarkerUpdater(
  private val mapUpdateDiff: MarkerDiffer,
  private val googleMapHandler: MapMarkerManager,
  private val markerGenerator: MarkerGenerator,
  private val markerUpdateFlow: Flow<List<Marker>>,
) {
  /**
   * Keeps the diff's three lists in add, update, remove order, pairing every marker with its
   * generated value.
   */
  private fun MarkerChanges.withMarkers() = MarkerPinChanges(
    pairWithMarkers(toAdd),
    pairWithMarkers(toUpdate),
    pairWithMarkers(toRemove),
  )

  private fun pairWithMarkers(list: List<Marker>) =
    list.map { Pair(it, markerGenerator.generate(it)) }

  // Diffs are computed off the main thread; the resulting changes are applied on the main thread.
  suspend fun collectMapUpdates(googleMap: GoogleMap) = withContext(Dispatchers.Default) {
    markerUpdateFlow
      .mapToDiff()
      .filterNotEmpty()
      .collect(MapUpdateCollector(googleMap))
  }

  /**
   * Called once per emitted list, in flow order, on the Default dispatcher set by
   * collectMapUpdates.
   */
  private fun Flow<List<Marker>>.mapToDiff() =
    map { mapUpdateDiff.diffMarkers(it).withMarkers() }

  /**
   * Skips empty change sets, so the map manager is never called when nothing changed.
   */
  private fun Flow<MarkerPinChanges>.filterNotEmpty() = filter { !it.isEmpty() }

  private inner class MapUpdateCollector(private val googleMap: GoogleMap) :
    FlowCollector<MarkerPinChanges> {
    override suspend fun emit(value: MarkerPinChanges) {
      applyUpdate(value)
    }

    /**
     * Collection suspends until this returns, so change sets reach the map one at a time, in
     * order.
     */
    suspend fun applyUpdate(changes: MarkerPinChanges) = withContext(Dispatchers.Main) {
      googleMapHandler.updateMarkers(changes, googleMap)
    }
  }
}
