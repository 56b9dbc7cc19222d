/*
 * Draws a 16 by 16 info glyph as a Compose ImageVector: a filled letter i inside a circular ring,
 * in one colour. icon() calls createIcon() with the primary colour from LocalIconColors, which is
 * why both are @Composable. Three unstroked filled paths share one group and are rebuilt on every
 * call. The dot and stem are plain rectangles, while the ring is two circle contours whose inner
 * one becomes a hole under EvenOdd.
 */
package app.icons2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors
import app.icons.core.IconProvider

/**
 * Info icon: the letter "i" inside a circle outline.
 */
class InfoIcon : IconProvider {

    /**
     * Uses the default colour read from LocalIconColors.
     */
    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }

    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        // Viewport equals the 16 dp default size, so one unit is one dp.
        return ImageVector.Builder(
            name = "Info",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            group {
                // Dot of the "i"
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Dot: x from 7.5 to 8.5 and y from 3.375 to 4.625, a 1 by 1.25 block centred
                    // on x = 8.
                    moveTo(7.5f, 4.625f)
                    verticalLineTo(3.375f)
                    horizontalLineTo(8.5f)
                    verticalLineTo(4.625f)
                    horizontalLineTo(7.5f)
                    close()
                }
                // Stem of the "i"
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The stem starts 1 unit below the dot and runs 7 units down to 12.625. Since
                    // 3.375 + 12.625 = 16, the letter is centred vertically.
                    moveTo(7.5f, 5.625f)
                    lineTo(7.5f, 12.625f)
                    horizontalLineTo(8.5f)
                    verticalLineTo(5.625f)
                    horizontalLineTo(7.5f)
                    close()
                }

                // Circle outline
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Outer circle of radius 8 about (8, 8), drawn as four cubic quarter arcs.
                    // Each control point sits 4.4183 ≈ 0.5523 × 8 from its end point, the usual
                    // cubic approximation of a circular arc.
                    moveTo(0f, 8f)
                    curveTo(0f, 3.5817f, 3.5817f, 0f, 8f, 0f)
                    curveTo(12.4183f, 0f, 16f, 3.5817f, 16f, 8f)
                    curveTo(16f, 12.4183f, 12.4183f, 16f, 8f, 16f)
                    curveTo(3.5817f, 16f, 0f, 12.4183f, 0f, 8f)
                    close()
                    // Inner circle of radius 7, with control offset 3.866 ≈ 0.5523 × 7. EvenOdd
                    // turns it into a hole, leaving a ring 1 unit thick.
                    moveTo(8f, 1f)
                    curveTo(4.134f, 1f, 1f, 4.134f, 1f, 8f)
                    curveTo(1f, 11.866f, 4.134f, 15f, 8f, 15f)
                    curveTo(11.866f, 15f, 15f, 11.866f, 15f, 8f)
                    curveTo(15f, 4.134f, 11.866f, 1f, 8f, 1f)
                    close()
                }
            }
        }.build()
    }
}
