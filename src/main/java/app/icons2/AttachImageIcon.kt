/*
 * Draws a 16 by 16 dp picture-attachment glyph as a one-color Compose ImageVector. icon() is the
 * IconProvider entry point and calls buildAttachImage, which reads its default color from
 * LocalIconColors, so both must run inside composition. The glyph is two even-odd filled paths: a
 * small ring at the upper left, and a rounded frame whose hollow interior holds a filled band that
 * rises to two peaks along its bottom.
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

class AttachImageIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        // No argument is passed, so the fill color is the primary color that LocalIconColors
        // provides at this point in the composition.
        return buildAttachImage()
    }
    @Composable
    fun buildAttachImage(
        color: Color = LocalIconColors.current.primary
    ): ImageVector {
        // Viewport and default size are both 16, so one path unit equals one dp at the default
        // size.
        return ImageVector.Builder(
                "AttachImage",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f
            ).apply {
                // Even-odd fill makes the second, smaller circle cut a hole in the first, leaving
                // a ring 1 unit thick: both circles are centred at (4.6996, 6.35), with radii 2.15
                // and 1.15.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                // image
                moveTo(4.6996f, 4.2f)
                // Four quarter-arcs trace the outer circle, going from its top point through its
                // left, bottom and right points.
                curveTo(3.5122f, 4.2f, 2.5496f, 5.1626f, 2.5496f, 6.35f)
                curveTo(2.5496f, 7.5374f, 3.5122f, 8.5f, 4.6996f, 8.5f)
                curveTo(5.887f, 8.5f, 6.8496f, 7.5374f, 6.8496f, 6.35f)
                curveTo(6.8496f, 5.1626f, 5.887f, 4.2f, 4.6996f, 4.2f)
                close()

                moveTo(3.5496f, 6.35f)
                curveTo(3.5496f, 5.7149f, 4.0645f, 5.2f, 4.6996f, 5.2f)
                curveTo(5.3347f, 5.2f, 5.8496f, 5.7149f, 5.8496f, 6.35f)
                curveTo(5.8496f, 6.9851f, 5.3347f, 7.5f, 4.6996f, 7.5f)
                curveTo(4.0645f, 7.5f, 3.5496f, 6.9851f, 3.5496f, 6.35f)
                close()
                }
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                // image
                moveTo(0.3496f, 3.6f)
                // Outer rounded rectangle: x runs from 0.3496 to 15.6496, y runs from 2 to 14, and
                // each corner radius is 1.6.
                curveTo(0.3496f, 2.7163f, 1.066f, 2.0f, 1.9496f, 2.0f)
                horizontalLineTo(14.0496f)
                curveTo(14.9333f, 2.0f, 15.6496f, 2.7163f, 15.6496f, 3.6f)
                verticalLineTo(12.4f)
                curveTo(15.6496f, 13.2837f, 14.9333f, 14.0f, 14.0496f, 14.0f)
                horizontalLineTo(1.9496f)
                curveTo(1.066f, 14.0f, 0.3496f, 13.2837f, 0.3496f, 12.4f)
                verticalLineTo(3.6f)
                close()

                // This contour sits 1 unit inside the rectangle, so even-odd turns it into a hole
                // and leaves a frame 1 unit wide; its lower edge climbs over two peaks with small
                // rounded joints, then meets the right side at y 11.7429.
                moveTo(1.9496f, 3.0f)
                curveTo(1.6182f, 3.0f, 1.3496f, 3.2686f, 1.3496f, 3.6f)
                verticalLineTo(12.4f)
                curveTo(1.3496f, 12.5255f, 1.3882f, 12.6421f, 1.4541f, 12.7384f)
                lineTo(3.9571f, 10.2354f)
                curveTo(4.3672f, 9.8253f, 5.032f, 9.8253f, 5.4421f, 10.2354f)
                lineTo(6.3143f, 11.1075f)
                curveTo(6.3338f, 11.1271f, 6.3654f, 11.1271f, 6.385f, 11.1075f)
                lineTo(9.4572f, 8.0354f)
                curveTo(9.8672f, 7.6253f, 10.532f, 7.6253f, 10.9421f, 8.0354f)
                lineTo(14.6496f, 11.7429f)
                verticalLineTo(3.6f)
                curveTo(14.6496f, 3.2686f, 14.381f, 3.0f, 14.0496f, 3.0f)
                horizontalLineTo(1.9496f)
                close()

                // This contour lies wholly inside that hole, so even-odd fills it again; its upper
                // edge runs parallel to the hole's lower edge, which leaves a thin unfilled gap
                // tracing the peaks.
                moveTo(14.0496f, 13.0f)
                horizontalLineTo(2.6067f)
                lineTo(4.6643f, 10.9425f)
                curveTo(4.6838f, 10.9229f, 4.7154f, 10.9229f, 4.735f, 10.9425f)
                lineTo(5.6072f, 11.8146f)
                curveTo(6.0172f, 12.2247f, 6.682f, 12.2247f, 7.0921f, 11.8146f)
                lineTo(10.1643f, 8.7425f)
                curveTo(10.1838f, 8.7229f, 10.2154f, 8.7229f, 10.235f, 8.7425f)
                lineTo(14.388f, 12.8955f)
                curveTo(14.2917f, 12.9614f, 14.1752f, 13.0f, 14.0496f, 13.0f)
                close()
                }
            }
                .build()
    }
}
