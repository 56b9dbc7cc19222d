package app.ui.modifier

import androidx.compose.ui.unit.Dp
import app.theme5.ShapeProvider
import app.theme5.defaultShape
import app.ui.material.withTonalBackground

/**
 * Sets the tonal background of the composable based on [elevation] and [shape].
 *
 * If no [shape] is provided, uses [defaultShape].
 */
fun TonalElevationModifier.setTonalBackgroundBasedOnElevation(
    elevation: Dp,
    shape: ShapeProvider = defaultShape
) = updateComposeModifier {
    this.withTonalBackground(elevation, shape)
}
