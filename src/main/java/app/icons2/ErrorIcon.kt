/*
 * Draws a 16 by 16 error glyph as a Compose ImageVector: a filled exclamation stem and dot inside
 * a diamond ring, all in one colour. icon() meets IconProvider by calling createIcon(), whose
 * default colour is read from LocalIconColors, so both must run inside composition. createIcon()
 * puts three filled, unstroked paths into one group and builds a new vector on each call. The
 * first two paths are plain rectangles; the third draws the ring as an outer and an inner contour.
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
 * Error icon: an exclamation mark inside a diamond outline.
 */
class ErrorIcon : IconProvider {
    /**
     * Passes no colour, so the glyph takes the primary colour from LocalIconColors.
     */
    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }

    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        // Viewport and default size are both 16, so one path unit is one dp at the default size.
        return ImageVector.Builder(
            name = "Error",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            group {
                // Exclamation mark stem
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
                    // Stem rectangle: x from 7.5001 to 8.5001, which is 1 unit wide and centred on
                    // x = 8. y runs from 3.8751 to 9.8751, which is 6 units tall.
                    moveTo(8.5001f, 3.8751f)
                    verticalLineTo(9.8751f)
                    horizontalLineTo(7.5001f)
                    lineTo(7.5001f, 3.8751f)
                    horizontalLineTo(8.5001f)
                    close()
                }
                // Exclamation mark dot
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
                    // The dot starts 1 unit below the stem (9.8751 + 1 = 10.8751) and is 1.25
                    // tall. Since 3.8751 + 12.1251 ≈ 16, the whole mark is centred vertically.
                    moveTo(7.5001f, 10.8751f)
                    verticalLineTo(12.1251f)
                    horizontalLineTo(8.5001f)
                    verticalLineTo(10.8751f)
                    horizontalLineTo(7.5001f)
                    close()
                }
                // Diamond outline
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
                    // Outer contour: four 45-degree edges around (8, 8), each corner rounded by a
                    // cubic curve.
                    moveTo(9.0816f, 0.9187f)
                    curveTo(8.4843f, 0.3214f, 7.516f, 0.3214f, 6.9187f, 0.9187f)
                    lineTo(0.9187f, 6.9187f)
                    curveTo(0.3214f, 7.516f, 0.3214f, 8.4843f, 0.9187f, 9.0816f)
                    lineTo(6.9187f, 15.0816f)
                    curveTo(7.516f, 15.6789f, 8.4843f, 15.6789f, 9.0816f, 15.0816f)
                    lineTo(15.0816f, 9.0816f)
                    curveTo(15.6789f, 8.4843f, 15.6789f, 7.516f, 15.0816f, 6.9187f)
                    lineTo(9.0816f, 0.9187f)
                    close()
                    // Inner contour, the same shape inset. Its top-left edge lies on x + y =
                    // 9.1632, against 7.8374 for the outer one, so the ring is (9.1632 - 7.8374) /
                    // √2 ≈ 0.94 units thick. EvenOdd makes this area a hole whatever its winding.
                    moveTo(7.5816f, 1.5816f)
                    curveTo(7.8127f, 1.3504f, 8.1875f, 1.3504f, 8.4187f, 1.5816f)
                    lineTo(14.4187f, 7.5816f)
                    curveTo(14.6499f, 7.8127f, 14.6499f, 8.1875f, 14.4187f, 8.4187f)
                    lineTo(8.4187f, 14.4187f)
                    curveTo(8.1875f, 14.6499f, 7.8127f, 14.6499f, 7.5816f, 14.4187f)
                    lineTo(1.5816f, 8.4187f)
                    curveTo(1.3504f, 8.1875f, 1.3504f, 7.8127f, 1.5816f, 7.5816f)
                    lineTo(7.5816f, 1.5816f)
                    close()
                }
            }
        }.build()
    }
}
