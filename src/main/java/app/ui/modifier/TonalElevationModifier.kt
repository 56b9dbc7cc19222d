/*
 * Adds tonal elevation to the chain through withTonalElevation. When no shape is given,
 * LocalShapeProvider.getDefaultShape() is read at each call to supply it.
 */
package app.ui.modifier

import androidx.compose.ui.unit.Dp
import app.theme5.ShapeProvider
import app.theme5.LocalShapeProvider
import app.ui.material.withTonalElevation

interface TonalElevationModifier : TaggedModifier {
    fun TonalElevationModifier.setElevationAndTonalBackground(
        elevation: Dp,
        shape: ShapeProvider = LocalShapeProvider.getDefaultShape()
    ): TonalElevationModifier = updateComposeModifier {
        this.withTonalElevation(elevation, shape)
    }
}
