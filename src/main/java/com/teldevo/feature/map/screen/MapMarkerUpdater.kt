package com.teldevo.feature.map.screen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import mapmodel.MapItem.Marker
import marker.MarkerGenerator
import app.listing2.MarkerChanges
import app.listing2.MarkerDiffer

class MapMarkerUpdater(
  private val mapUpdateDiff: MarkerDiffer,
  private val googleMapHandler: MapMarkerManager,
  private val markerGenerator: MarkerGenerator,
  private val markerUpdateFlow: Flow<List<Marker>>,
) {
  private fun MarkerChanges.withMarkers() = MarkerChanges(
    pairWithMarkers(toAdd),
    pairWithMarkers(toUpdate),
    pairWithMarkers(toRemove),
  )

  /**
   * Calls the generator for every marker, including ones being removed, on Dispatchers.Default.
   */
  private fun pairWithMarkers(list: List<Marker>) =
    list.map { Pair(it, markerGenerator.generate(it)) }

  // Diffs are computed off the main thread; the resulting changes are applied on the main thread.
  suspend fun collectMapUpdates(googleMap: C2.c_2) = withContext(Dispatchers.Default) {
    markerUpdateFlow
      .mapToDiff()
      .filterNotEmpty()
      .collect(MapUpdateCollector(googleMap))
  }

  private fun Flow<List<Marker>>.mapToDiff() =
    map { mapUpdateDiff.diffMarkers(it).withMarkers() }

  /**
   * Drops empty diffs so nothing switches to the main thread when nothing changed.
   */
  private fun Flow<MarkerChanges>.filterNotEmpty() = filter { !it.isEmpty() }

  private inner class MapUpdateCollector(private val googleMap: C2.c_2) :
    FlowCollector<MarkerChanges> {
    override suspend fun emit(value: MarkerChanges) {
      applyUpdate(value)
    }

    /**
     * The flow waits until this returns, so change sets are applied one at a time and in order.
     */
    suspend fun applyUpdate(changes: MarkerChanges) = withContext(Dispatchers.Main) {
      googleMapHandler.updateMarkers(changes, googleMap)
    }
  }
}
