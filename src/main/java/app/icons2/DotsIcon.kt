/*
 * Provides a 16 by 16 dp vector icon of three filled dots in a row for Compose. By default it is
 * tinted with the primary colour from LocalIconColors. icon() uses that default, and buildDotsIcon
 * accepts another tint. Each dot is its own path, filled with the same tint.
 */
package app.icons2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider
import bridge.LocalIconColors

class DotsIcon : IconProvider {

    @Composable
    override fun icon(): ImageVector = buildDotsIcon()

    @Composable
    fun buildDotsIcon(tint: Color = LocalIconColors.current.primary): ImageVector {
        // The viewport equals the default size, so coordinates are in dp. The dot centres sit at x
        // = 1.75, 8 and 14.25, 6.25 apart, and the outer dots touch the left and right edges.
        return ImageVector.Builder(
            name = "Dots",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(tint),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Left dot: a circle of radius 1.75 centred at (1.75, 8). It is drawn as four
                // cubic curves from its right point through its bottom, left and top points back
                // to the start.
                moveTo(3.5f, 8.0f)
                curveTo(3.5f, 8.9665f, 2.7165f, 9.75f, 1.75f, 9.75f)
                curveTo(0.7835f, 9.75f, 0.0f, 8.9665f, 0.0f, 8.0f)
                curveTo(0.0f, 7.0335f, 0.7835f, 6.25f, 1.75f, 6.25f)
                curveTo(2.7165f, 6.25f, 3.5f, 7.0335f, 3.5f, 8.0f)
                close()
            }
            path(
                fill = SolidColor(tint),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Middle dot: the same radius, centred on the icon centre (8, 8), with the same
                // starting point and the same order as the left dot.
                moveTo(9.75f, 8.0f)
                curveTo(9.75f, 8.9665f, 8.9665f, 9.75f, 8.0f, 9.75f)
                curveTo(7.0335f, 9.75f, 6.25f, 8.9665f, 6.25f, 8.0f)
                curveTo(6.25f, 7.0335f, 7.0335f, 6.25f, 8.0f, 6.25f)
                curveTo(8.9665f, 6.25f, 9.75f, 7.0335f, 9.75f, 8.0f)
                close()
            }
            path(
                fill = SolidColor(tint),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Right dot: centred at (14.25, 8), but traced from its bottom point in the
                // opposite turning direction. Because it is a separate path with its own NonZero
                // fill, it still draws the same solid disc.
                moveTo(14.25f, 9.75f)
                curveTo(15.2165f, 9.75f, 16.0f, 8.9665f, 16.0f, 8.0f)
                curveTo(16.0f, 7.0335f, 15.2165f, 6.25f, 14.25f, 6.25f)
                curveTo(13.2835f, 6.25f, 12.5f, 7.0335f, 12.5f, 8.0f)
                curveTo(12.5f, 8.9665f, 13.2835f, 9.75f, 14.25f, 9.75f)
                close()
            }
        }.build()
    }
}
