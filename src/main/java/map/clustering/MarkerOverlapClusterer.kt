/*
 * Thins the markers in view so that none overlap. Each marker not yet absorbed gathers its
 * unabsorbed neighbours within a radius scaled from the visible diagonal and zoom. It is kept, and
 * absorbs those neighbours, if it is selected or ranks no higher than all of them, as long as none
 * of them is selected. Input order matters: earlier markers claim neighbours first, and the first
 * 15 indices of non-fixed markers get the wider primary radius. Kept markers are restyled, with
 * primary ones returned first.
 */
package map.clustering

import app.listing2.DistanceCalculator
import app.map.overlap.DistanceChecker
import com.google.android.gms.maps.model.LatLngBounds
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.Marker
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.MarkerStyle

class MarkerOverlapClusterer(
    private val primaryRadius: Int,
    private val secondaryRadius: Int,
    private val mapOverlapInteractor: DistanceChecker,
    private val locationUtils: DistanceCalculator,
) : MapOverlapFilter {

    override fun cluster(
        markersInsideVisibleBounds: List<Marker>,
        latLngBounds: LatLngBounds,
        zoom: Int,
    ): List<Marker> {
        // The unit both radii scale, e.g. a diagonal of 3000 at zoom 10 gives 300, so a
        // primaryRadius of 2 means 600.
        val diagonalDiagonal = locationUtils.diagonalDistance(latLngBounds) / zoom

        val primaryOverlappingRadius = primaryRadius * diagonalDiagonal
        val secondaryOverlappingRadius = secondaryRadius * diagonalDiagonal

        val pinnedItems = mutableListOf<Marker>()
        val fixedItems = mutableListOf<Marker>()
        val clusters = mutableListOf<Marker>()

        // Markers absorbed by a kept marker are skipped both as candidates and as neighbours.
        val overlappedItems = mutableListOf<Marker>()

        markersInsideVisibleBounds.forEachIndexed { index, visibleItem ->
            if (overlappedItems.contains(visibleItem).not()) {
                // Collect the other, not yet overlapped markers within the overlap radius of
                // the currently evaluated item.
                val overlappingItems = mutableListOf<Marker>()
                val isPinnedItem = visibleItem.type.isFixed()
                val isHighPriority = isPinnedItem.not() && index < MAX_PRIMARY_MARKERS

                markersInsideVisibleBounds.forEach { markerItem ->
                    if ((visibleItem == markerItem).not() &&
                        overlappedItems.contains(markerItem).not()
                    ) {
                        val radiusToCheck =
                            if (isHighPriority || isPinnedItem) {
                                primaryOverlappingRadius
                            } else {
                                secondaryOverlappingRadius
                            }

                        if (
                            mapOverlapInteractor.isWithinDistance(
                                visibleItem.geoLocation,
                                markerItem.geoLocation,
                                radiusToCheck,
                            )
                        ) {
                            overlappingItems.add(markerItem)
                        }
                    }
                }

                // A candidate with a selected neighbour is never kept, so it absorbs nothing and
                // the selected neighbour stays free to be evaluated on its own turn.
                val activeItem = overlappingItems.find(Marker::isSelected)

                // If there is an active selected item, we still want to keep it clustered, so
                // we don't continue on this item and skip.
                if (
                    activeItem == null &&
                        (isPinned(visibleItem) || isLowestRank(visibleItem, overlappingItems))
                ) {
                    // isHighPriority already excludes fixed markers, so fixed ones always land in
                    // fixedItems, and other markers at index 15 or later land in clusters.
                    when {
                        isHighPriority -> pinnedItems
                        isPinnedItem -> fixedItems
                        else -> clusters
                    }.add(visibleItem)
                    // Example: A with priority 5 overlaps B with priority 3. A is rejected because
                    // 5 > 3. B is then kept because 3 <= 5, and A is absorbed. A rejected
                    // candidate stays unabsorbed and can still be absorbed later.
                    overlappedItems.addAll(overlappingItems)
                }
            }
        }

        // Replace marker styles based on priority: pinned/fixed vs regular items.
        val primaryMarkerGroup =
            (pinnedItems + fixedItems).map { it.copy(style = MarkerStyle.PRIMARY) }
        val secondaryMarkerGroup = clusters.map { it.copy(style = MarkerStyle.SECONDARY) }

        // Pinned markers come first, then fixed ones, then the secondary group.
        return primaryMarkerGroup + secondaryMarkerGroup
    }

    /**
     * True only if the candidate's priority is not above any neighbour's, so ties are kept.
     * With no neighbours the bound is Int.MAX_VALUE, so any candidate passes.
     */
    private fun isLowestRank(candidateItem: Marker, overlappedItems: List<Marker>): Boolean {
        val lowestPriority = overlappedItems.minOfOrNull { item -> item.priority } ?: Int.MAX_VALUE
        return candidateItem.priority <= lowestPriority
    }

    /**
     * Selected markers pass regardless of their priority.
     */
    private fun isPinned(candidateItem: Marker): Boolean = candidateItem.isSelected

    companion object {
        private const val MAX_PRIMARY_MARKERS = 15
    }
}
