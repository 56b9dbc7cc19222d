/*
 * Draws a shield outline with a checkmark inside on a 16 by 16 dp vector. Both shapes are filled
 * with createIcon's color, whose default comes from LocalIconColors and therefore needs
 * composition. The two paths sit in one group that sets no transform. Because they are separate
 * paths, the shield's fill rule has no effect on the checkmark.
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

class ShieldCheckmarkIcon : IconProvider {

    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }

    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        return ImageVector.Builder(
            name = "ShieldCheckmark",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            group {
                // The checkmark is one closed outline with arms about 1 unit thick; for example,
                // the right arm's end runs from (12.8512, 6.1245) to (12.1471, 5.4144). The final
                // curve rounds the bottom corner, dipping to y 11.337 between x 7.0847 and 7.7887.
                path(
                    fill = SolidColor(color),
                    strokeAlpha = 1.0f,
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(7.7887f, 11.1437f)
                    lineTo(12.8512f, 6.1245f)
                    lineTo(12.1471f, 5.4144f)
                    lineTo(7.4367f, 10.0846f)
                    lineTo(4.695f, 7.3663f)
                    lineTo(3.9909f, 8.0764f)
                    lineTo(7.0847f, 11.1437f)
                    curveTo(7.2796f, 11.337f, 7.5938f, 11.337f, 7.7887f, 11.1437f)
                    close()
                }
                // The first close() ends the outer edge of the shield, and the second contour
                // traces the inner edge. Under EvenOdd, a point inside both contours is crossed
                // twice and stays unfilled. This leaves a ring about 1 unit wide; for example, the
                // left side spans x 0.7605 to 1.76.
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
                    moveTo(8.5986f, 0.4568f)
                    curveTo(8.2148f, 0.2982f, 7.7837f, 0.2982f, 7.3998f, 0.4568f)
                    lineTo(1.7198f, 2.8033f)
                    curveTo(1.135f, 3.0448f, 0.7402f, 3.6218f, 0.7605f, 4.2712f)
                    curveTo(0.8585f, 7.3961f, 1.5893f, 9.8088f, 2.8006f, 11.6611f)
                    curveTo(4.0131f, 13.5153f, 5.6839f, 14.7723f, 7.6014f, 15.6226f)
                    curveTo(7.8546f, 15.7348f, 8.1439f, 15.7348f, 8.397f, 15.6226f)
                    curveTo(10.3145f, 14.7723f, 11.9853f, 13.5153f, 13.1978f, 11.6611f)
                    curveTo(14.4091f, 9.8088f, 15.1399f, 7.3961f, 15.2379f, 4.2712f)
                    curveTo(15.2582f, 3.6218f, 14.8634f, 3.0448f, 14.2786f, 2.8033f)
                    lineTo(8.5986f, 0.4568f)
                    close()
                    // The inner contour's top curve, between x 7.7816 and 8.2168, sits 0.9243
                    // below the outer top at y 0.4568.
                    moveTo(7.7816f, 1.3811f)
                    curveTo(7.9209f, 1.3235f, 8.0775f, 1.3235f, 8.2168f, 1.3811f)
                    lineTo(13.8968f, 3.7275f)
                    curveTo(14.1127f, 3.8167f, 14.2452f, 4.0234f, 14.2384f, 4.2398f)
                    curveTo(14.1448f, 7.2244f, 13.4502f, 9.4479f, 12.3608f, 11.1138f)
                    curveTo(11.2742f, 12.7756f, 9.7715f, 13.9179f, 7.9992f, 14.7051f)
                    curveTo(6.2269f, 13.9179f, 4.7242f, 12.7756f, 3.6376f, 11.1138f)
                    curveTo(2.5482f, 9.4479f, 1.8536f, 7.2244f, 1.76f, 4.2398f)
                    curveTo(1.7532f, 4.0234f, 1.8857f, 3.8167f, 2.1016f, 3.7275f)
                    lineTo(7.7816f, 1.3811f)
                    close()
                }
            }
        }.build()
    }
}
