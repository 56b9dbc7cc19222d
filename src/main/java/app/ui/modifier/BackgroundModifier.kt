/*
 * Appends a background fill to a BackgroundModifier chain; the member extension hands color and
 * shape to the helper object, which adds the step via updateComposeModifier.
 */
package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme5.ShapeProvider
import app.theme5.LocalShapeProvider

interface BackgroundModifier : TaggedModifier {

    /**
     * When no shape is passed, LocalShapeProvider.getDefaultShape() is evaluated again on each
     * call.
     */
    fun BackgroundModifier.background(
        color: Color,
        shape: ShapeProvider = LocalShapeProvider.getDefaultShape()
    ): BackgroundModifier {
        return BackgroundModifierHelpers.background(this, color, shape)
    }

    object BackgroundModifierHelpers {
        fun background(
            self: BackgroundModifier,
            color: Color,
            shape: ShapeProvider
        ): BackgroundModifier {
            return self.updateComposeModifier {
                applyBackground(color, shape)
            }
        }

        private fun Modifier.applyBackground(
            color: Color,
            shape: ShapeProvider
        ): Modifier {
            // The Compose Shape comes from the provider's shape property.
            return background(color, shape.shape)
        }
    }
}
