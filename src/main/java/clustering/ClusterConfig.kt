package clustering

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.listing2.DistanceCalculator
import app.map.overlap.DistanceChecker
import app.resources.DimenRes
import map.clustering.MapOverlapFilter
import map.clustering.MarkerOverlapClusterer

/**
 * The map's overlap filter: markers closer than a pin's collision size (primary pins) or a dot's
 * size (secondary pins), in screen pixels, are thinned out.
 */
@Composable
fun rememberClusterConfig(): MapOverlapFilter {
    val resources = LocalContext.current.resources
    return remember(resources) {
        val locationUtils = DistanceCalculator()
        MarkerOverlapClusterer(
            primaryRadius = resources.getDimensionPixelSize(DimenRes.size_map_marker_collision),
            secondaryRadius = resources.getDimensionPixelSize(DimenRes.size_map_marker),
            mapOverlapInteractor = DistanceChecker(locationUtils),
            locationUtils = locationUtils,
        )
    }
}
