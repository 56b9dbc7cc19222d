/*
 * Drops map markers that crowd one another at the current zoom, keeping the main marker and
 * otherwise the lowest list position in each crowded group.
 */
package app.map

import android.content.res.Resources
import app.resources.DimenRes
import app.ui.common.toLatLon
import com.google.android.gms.maps.model.LatLng

class MarkerClusterer(
    private val locationUtils: DistanceCalculator,
    private val resources: Resources,
    private val mapOverlapInteractor: MarkerOverlapInteractor,
) {

    fun clusterMarkers(
        mainMarkerIndex: Int,
        visibleRegionFarLeft: LatLng,
        visibleRegionFarRight: LatLng,
        zoomLevel: Int,
        markers: List<MapMarker>,
    ): List<MapMarker> {
        // The collision distance is the visible width in metres divided by zoomLevel and
        // multiplied by a pixel dimension resource.
        val wekMarkerWidth = locationUtils.distanceInMeters(visibleRegionFarLeft.toLatLon(), visibleRegionFarRight.toLatLon()) / zoomLevel * resources.getDimensionPixelSize(DimenRes.size_map_marker_collision)

        val markersToCheck = markers.sortedWith(MarkerIndexComparator())
        val result = ArrayList<MapMarker>()
        val overlappingMarkers = ArrayList<MapMarker>()

        markersToCheck
            .forEach {
                if (it !in overlappingMarkers) {
                    val markersTooClose = markersToCheck.filter { other ->
                        it != other && other !in overlappingMarkers && mapOverlapInteractor.isOverlapping(it.latLon, other.latLon, wekMarkerWidth)
                    }
                    // Keep a marker only if no neighbour is the main marker and it is the main one
                    // or lowest in position; kept markers absorb their neighbours. Example: with
                    // 0, 1 and 2 crowded and main 2, markers 0 and 1 see 2 nearby and are skipped,
                    // then 2 is kept and absorbs both.
                    if (markersTooClose.find { mapMarker -> mapMarker.position == mainMarkerIndex } == null && (it.matchesIndex(mainMarkerIndex) || it.isHighestPriority(markersTooClose))) {
                        result += it
                        overlappingMarkers.addAll(markersTooClose)
                    }
                }
            }
        return result
    }

    /**
     * With no neighbours the minimum defaults to Int.MAX_VALUE, so an isolated marker counts as
     * highest priority.
     */
    private fun MapMarker.isHighestPriority(markers: List<MapMarker>) = this.position < (markers.minByOrNull { it.position }?.position ?: Int.MAX_VALUE)

    private fun MapMarker.matchesIndex(mainMarkerIndex: Int) = this.position == mainMarkerIndex

    class MarkerIndexComparator : Comparator<MapMarker> {
        override fun compare(
            o1: MapMarker,
            o2: MapMarker,
        ): Int = compareValues(o1.position, o2.position)
    }
}
