/*
 * Draws a right-pointing chevron as a 16 by 16 dp vector and returns it through icon(). icon()
 * calls createIcon with its default color, which is read from LocalIconColors, so both calls must
 * run during composition. createIcon builds a new ImageVector on each call.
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
import bridge.LocalIconColors
import app.icons.core.IconProvider

class AngleRightMediumIcon : IconProvider {

    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }

    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        return ImageVector.Builder(
            name = "AngleRightMedium",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The path is a single closed outline. It runs along the chevron's outer edge to the
            // tip and returns along the inner edge, so each arm is 1 unit thick. For example, the
            // top end goes from (3.6465, 0.8535) to (4.3536, 0.1464), moving 0.7071 on each axis,
            // which is a length of 1.
            path(
                fill = SolidColor(color),
                strokeAlpha = 1.0f,
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(3.6465f, 15.1464f)
                lineTo(10.2626f, 8.5303f)
                curveTo(10.5555f, 8.2374f, 10.5555f, 7.7625f, 10.2626f, 7.4696f)
                lineTo(3.6465f, 0.8535f)
                lineTo(4.3536f, 0.1464f)
                lineTo(10.9697f, 6.7625f)
                curveTo(11.6531f, 7.4459f, 11.6531f, 8.554f, 10.9697f, 9.2374f)
                lineTo(4.3536f, 15.8535f)
                lineTo(3.6465f, 15.1464f)
                close()
            }
        }.build()
    }
}
