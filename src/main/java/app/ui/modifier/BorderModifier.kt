/*
 * Wraps Compose's border so a caller passes a ShapeProvider, whose shape property becomes the
 * outline, and gets a BorderModifier back.
 */
package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme5.ShapeProvider

interface BorderModifier : TaggedModifier {
    fun BorderModifier.border(
        width: Dp,
        color: Color,
        shape: ShapeProvider
    ): BorderModifier = updateComposeModifier {
        this.border(width = width, color = color, shape = shape.shape)
    }
}
