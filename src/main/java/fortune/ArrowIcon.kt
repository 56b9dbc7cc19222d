/*
 * Draws a 33 by 45 dp teardrop pin as a Compose vector image filled with one solid colour. By
 * default that colour is the theme's error colour. createImageVector exposes the icon to
 * TypedBridge using that default.
 */
package fortune

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import bridge.TypedBridge
import app.theme2.CompositionLocals

internal class ArrowIcon : TypedBridge {
    @Composable
    override fun createImageVector(): ImageVector = buildIcon()

    @Composable
    fun buildIcon(color: Color = CompositionLocals.colors.error.value): ImageVector {
        return ImageVector.Builder(
            name = "Arrow",
            defaultWidth = 33.dp, defaultHeight = 45.dp,
            viewportWidth = 33f, viewportHeight = 45f
        ).apply {
            path(fill = SolidColor(color), pathFillType = PathFillType.EvenOdd) {
                // The path starts at the lower right of the round head, at (28.64, 26.77).
                moveTo(28.6423f, 26.7675f)
                // Three cubic curves trace the head, roughly a circle of radius 16 centred at
                // (16.75, 16.07), running over the right side, the top and the left side.
                curveTo(31.1942f, 23.9327f, 32.7473f, 20.1809f, 32.7473f, 16.0664f)
                curveTo(32.7473f, 7.2298f, 25.5839f, 0.0664f, 16.7473f, 0.0664f)
                curveTo(7.9108f, 0.0664f, 0.7473f, 7.2298f, 0.7473f, 16.0664f)
                curveTo(0.7473f, 20.1809f, 2.3004f, 23.9327f, 4.8523f, 26.7675f)
                // Straight edges run to the tip at the bottom centre and back to the start, and
                // close() seals the outline.
                lineTo(16.7473f, 44.2131f)
                lineTo(28.6423f, 26.7675f)
                close()
            }
        }.build()
    }
}
