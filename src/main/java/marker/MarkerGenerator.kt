package marker

import com.teldevo.feature.map.screen.MapViewModel.MapViewState.Marker
import map.marker.MarkerPin

/**
 * Draws the pin image (with its vertical anchor) that stands for a map marker.
 */
fun interface MarkerGenerator {
    fun generate(marker: Marker): MarkerPin
}
