/*
 * Builds a 16 by 16 tag outline as a Compose vector image, with a round hole near its top right
 * corner, in one colour. icon() passes no arguments to buildTagIcon, so the fill colour comes from
 * LocalIconColors.current.primary. Both filled paths sit inside one group that leaves coordinates
 * unchanged, and each path uses even-odd filling to cut its inner contour out of its outer one. A
 * new ImageVector is built on every call, so nothing is kept between calls.
 */
package app.icons4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider
import bridge.LocalIconColors

class TagIcon : IconProvider {

    @Composable
    override fun icon(): ImageVector {
        return buildTagIcon()
    }

    /**
     * The colour is read from LocalIconColors.current only when the caller gives none, and that
     * read is why this function must run inside composition. The same colour fills both paths, so
     * the ring and the outline always match.
     */
    @Composable
    fun buildTagIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        val tag = ImageVector.Builder(
            name = "Tag",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The group rotates by zero, scales by one and translates by zero, so path coordinates
            // map one to one onto the 16 by 16 viewport.
            group(
                name = "",
                clipPathData = EmptyPath,
                rotate = 0.0f,
                pivotX = .0f,
                pivotY = .0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = .0f,
                translationY = .0f
            ) {
                // Even-odd filling turns the two concentric contours below into a ring. The outer
                // circle has radius 13.1614 - 11.1784 = 1.983 and the inner one 12.1614 - 11.1784
                // = 0.983, so the ring is 1.0 wide and both are centred at (11.1784, 4.8227).
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = .0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Four cubic curves through the top, left, bottom and right points of the
                    // circle approximate the full outer circle.
                    moveTo(11.1784f, 2.8397f)
                    curveTo(10.0832f, 2.8397f, 9.1953f, 3.7275f, 9.1953f, 4.8227f)
                    curveTo(9.1953f, 5.9179f, 10.0832f, 6.8058f, 11.1784f, 6.8058f)
                    curveTo(12.2736f, 6.8058f, 13.1614f, 5.9179f, 13.1614f, 4.8227f)
                    curveTo(13.1614f, 3.7275f, 12.2736f, 2.8397f, 11.1784f, 2.8397f)
                    close()
                    moveTo(10.1953f, 4.8227f)
                    curveTo(10.1953f, 4.2798f, 10.6355f, 3.8397f, 11.1784f, 3.8397f)
                    curveTo(11.7213f, 3.8397f, 12.1614f, 4.2798f, 12.1614f, 4.8227f)
                    curveTo(12.1614f, 5.3657f, 11.7213f, 5.8058f, 11.1784f, 5.8058f)
                    curveTo(10.6355f, 5.8058f, 10.1953f, 5.3657f, 10.1953f, 4.8227f)
                    close()
                }

                // Even-odd filling leaves only the band between the outer tag shape and the inner
                // shape. That band is 1.0 thick, because the top edge runs at y 0.4668 outside and
                // at 1.4668 inside.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = .0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outer contour starts at the top right corner, runs left along the top
                    // and down the slanted edge to the rounded point near (0.5, 9.5), then along
                    // the lower edge to the bottom corner and back up the right side.
                    moveTo(15.5343f, 2.1532f)
                    curveTo(15.5343f, 1.2218f, 14.7792f, 0.4668f, 13.8478f, 0.4668f)
                    lineTo(9.5935f, 0.4668f)
                    curveTo(9.1462f, 0.4668f, 8.7173f, 0.6445f, 8.401f, 0.9607f)
                    lineTo(0.5663f, 8.7955f)
                    curveTo(0.1394f, 9.2224f, 0.1394f, 9.9146f, 0.5663f, 10.3415f)
                    lineTo(5.6596f, 15.4348f)
                    curveTo(6.0865f, 15.8617f, 6.7787f, 15.8617f, 7.2056f, 15.4348f)
                    lineTo(15.0403f, 7.6001f)
                    curveTo(15.3566f, 7.2838f, 15.5343f, 6.8548f, 15.5343f, 6.4076f)
                    lineTo(15.5343f, 2.1532f)
                    close()
                    // The inner contour follows the same corners 1.0 further in, so rounding at
                    // each corner keeps the band width even.
                    moveTo(13.8478f, 1.4668f)
                    curveTo(14.2269f, 1.4668f, 14.5343f, 1.7741f, 14.5343f, 2.1532f)
                    lineTo(14.5343f, 6.4076f)
                    curveTo(14.5343f, 6.5896f, 14.4619f, 6.7642f, 14.3332f, 6.893f)
                    lineTo(6.4985f, 14.7277f)
                    curveTo(6.4621f, 14.7641f, 6.4031f, 14.7641f, 6.3667f, 14.7277f)
                    lineTo(1.2734f, 9.6344f)
                    curveTo(1.237f, 9.598f, 1.237f, 9.539f, 1.2734f, 9.5026f)
                    lineTo(9.1081f, 1.6679f)
                    curveTo(9.2368f, 1.5391f, 9.4115f, 1.4668f, 9.5935f, 1.4668f)
                    lineTo(13.8478f, 1.4668f)
                    close()
                }
            }
        }.build()
        // The built ImageVector is returned directly and is not stored anywhere.
        return tag
    }
}
