package app.ui.modifier

import androidx.compose.ui.unit.Dp
import app.theme5.ShapeProvider
import app.theme5.LocalShapeProvider
import app.ui.material.withTonalBackground

/**
 * Sets the tonal background of the composable based on [elevation] and [shape].
 *
 * If no [shape] is provided, uses [defaultShape].
 */
fun TonalElevationModifier.setTonalBackgroundBasedOnElevation(
    elevation: Dp,
    shape: ShapeProvider = LocalShapeProvider.getDefaultShape()
) = updateComposeModifier {
    this.withTonalBackground(elevation, shape)
}
