/*
 * Gives composables a MarkerBoundsFilter that survives recomposition and is rebuilt only when a
 * different MapOverlapFilter is passed.
 */
package app.map.overlap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import map.clustering.MapOverlapFilter

@Composable
public fun rememberMarkerFilter(
    mapOverlapFilter: MapOverlapFilter
): MarkerBoundsFilter {
    return remember(mapOverlapFilter) {
        MarkerBoundsFilter(mapOverlapFilter)
    }
}
