package mapscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.teldevo.feature.map.screen.MapMarkerManager

/**
 * The map's marker manager, kept across recompositions (it holds the markers on the map).
 */
@Composable
fun rememberMapScreenState(): MapMarkerManager = remember { MapMarkerManager() }
