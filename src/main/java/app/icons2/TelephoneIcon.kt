/*
 * Draws a 16 by 16 dp telephone handset as a one-color Compose ImageVector. icon() calls
 * buildTelephone, which takes its default color from LocalIconColors and so must run in
 * composition. A single even-odd path inside a transform-free group holds two closed contours, an
 * inner handset shape and a larger outer one, so only the band about 1 unit wide between them is
 * filled.
 */
package app.icons2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider
import bridge.LocalIconColors

class TelephoneIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        // The default parameter supplies the color, so the handset follows the current primary
        // icon color.
        return buildTelephone()
    }
    @Composable
    fun buildTelephone(
        color: Color = LocalIconColors.current.primary
    ): ImageVector {
        return ImageVector.Builder(
                "Telephone",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f
            ).apply {
                // The group sets no rotation, scale or translation, so it only wraps the path and
                // does not move it.
                group {
                // Only the fill and the fill type are given; stroke and alpha keep the path
                // builder's defaults, so nothing is stroked.
                path(
                    fill = SolidColor(color),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                // Inner contour of the handset; under even-odd it becomes the unfilled hollow.
                moveTo(1.7069f, 2.8439f)
                curveTo(1.418f, 3.1328f, 1.3118f, 3.5574f, 1.4308f, 3.9483f)
                curveTo(2.9413f, 8.9115f, 6.8256f, 12.7958f, 11.7888f, 14.3063f)
                curveTo(12.1797f, 14.4253f, 12.6043f, 14.3191f, 12.8933f, 14.0302f)
                lineTo(14.3949f, 12.5286f)
                curveTo(14.676f, 12.2475f, 14.6245f, 11.7785f, 14.2891f, 11.5651f)
                lineTo(11.8664f, 10.0233f)
                curveTo(11.6207f, 9.867f, 11.2994f, 9.9022f, 11.0935f, 10.1082f)
                lineTo(10.1437f, 11.0579f)
                curveTo(9.9937f, 11.208f, 9.772f, 11.2427f, 9.5888f, 11.1622f)
                curveTo(7.3176f, 10.2236f, 5.5136f, 8.4195f, 4.575f, 6.1484f)
                curveTo(4.4944f, 5.9651f, 4.5292f, 5.7435f, 4.6792f, 5.5934f)
                lineTo(5.629f, 4.6437f)
                curveTo(5.8349f, 4.4377f, 5.8702f, 4.1164f, 5.7138f, 3.8707f)
                lineTo(4.1721f, 1.448f)
                curveTo(3.9587f, 1.1127f, 3.4896f, 1.0612f, 3.2085f, 1.3422f)
                lineTo(1.7069f, 2.8439f)
                close()

                // Outer contour, drawn about 1 unit outside the inner one, so that even-odd fills
                // only the band between the two.
                moveTo(5.6271f, 6.0598f)
                lineTo(6.3361f, 5.3508f)
                curveTo(6.8734f, 4.8134f, 6.9655f, 3.975f, 6.5575f, 3.3339f)
                lineTo(5.0157f, 0.9111f)
                curveTo(4.4589f, 0.0361f, 3.2349f, -0.0983f, 2.5014f, 0.6351f)
                lineTo(0.9998f, 2.1367f)
                curveTo(0.4497f, 2.6868f, 0.2476f, 3.4953f, 0.4741f, 4.2395f)
                curveTo(2.0817f, 9.5216f, 6.2155f, 13.6554f, 11.4976f, 15.263f)
                curveTo(12.2418f, 15.4895f, 13.0503f, 15.2874f, 13.6004f, 14.7373f)
                lineTo(15.102f, 13.2357f)
                curveTo(15.8354f, 12.5023f, 15.7011f, 11.2783f, 14.826f, 10.7214f)
                lineTo(12.4033f, 9.1797f)
                curveTo(11.7621f, 8.7717f, 10.9237f, 8.8637f, 10.3864f, 9.401f)
                lineTo(9.6774f, 10.11f)
                curveTo(7.8869f, 9.2874f, 6.4497f, 7.8503f, 5.6271f, 6.0598f)
                close()
                }
                }
            }
                .build()
    }
}
