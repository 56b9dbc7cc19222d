/*
 * Builds, on request from a composition, a 16 by 16 single-color vector icon: two mirrored curved
 * bands near the top corners, a circular ring with two short diagonal bars below it, and a filled
 * circular sector inside the ring. icon() from IconProvider delegates to createBookedoutIcon,
 * whose default color is read from the LocalIconColors composition local, so both must be called
 * during composition. A new ImageVector is built from fixed path data on every call.
 */
package app.icons2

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
import bridge.LocalIconColors
import app.icons.core.IconProvider

class BookedoutIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = createBookedoutIcon()

    /**
     * The color parameter recolors every path at once, since all four fills share it; the default
     * comes from LocalIconColors.current, which can only be read during composition.
     */
    @Composable
    fun createBookedoutIcon(
        iconColor: Color = LocalIconColors.current.primary // Use the default color
    ): ImageVector {
        // Viewport and default size are both 16, so at the default size one path unit maps to one
        // dp; every coordinate below lies between 0 and 16.
        return ImageVector.Builder(
            name = "Bookedout",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // No rotation, scale or translation, and an empty clip path means no clipping, so the
            // paths draw exactly as written.
            group(
                clipPathData = EmptyPath,
                name = "",
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
            ) {
                // Fill only: with stroke null, the stroke width, cap, join and miter values have
                // no visible effect.
                path(
                    fill = SolidColor(iconColor),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Curved strip about 1 unit thick: the step from (4.6748, 0.9521) to (4.2457,
                    // 0.0488) has length 1.0 before the parallel curve runs back.
                    moveTo(1.0846f, 4.4022f)
                    curveTo(1.8741f, 2.8988f, 3.1371f, 1.6826f, 4.6748f, 0.9521f)
                    lineTo(4.2457f, 0.0488f)
                    curveTo(2.512f, 0.8724f, 1.0891f, 2.2427f, 0.1992f, 3.9372f)
                    lineTo(1.0846f, 4.4022f)
                    close()
                }

                path(
                    fill = SolidColor(iconColor),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Mirror of the left band about x = 8.0384, the ring's center: 1.0846 +
                    // 14.9922 = 16.0768 = 2 × 8.0384, with y unchanged.
                    moveTo(11.402f, 0.9521f)
                    curveTo(12.9397f, 1.6826f, 14.2027f, 2.8988f, 14.9922f, 4.4022f)
                    lineTo(15.8776f, 3.9372f)
                    curveTo(14.9877f, 2.2427f, 13.5648f, 0.8724f, 11.8311f, 0.0488f)
                    lineTo(11.402f, 0.9521f)
                    close()
                }

                path(
                    fill = SolidColor(iconColor),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Sector of radius 4.92 about (8.0384, 8.046): it starts straight above the
                    // center (8.046 − 3.126 = 4.92), sweeps clockwise through right and bottom to
                    // (4.078, 10.9651), then two straight radii close it, covering about 234
                    // degrees.
                    moveTo(8.0384f, 3.126f)
                    curveTo(8.8788f, 3.126f, 9.7051f, 3.3413f, 10.4387f, 3.7513f)
                    curveTo(11.1723f, 4.1613f, 11.7886f, 4.7524f, 12.2289f, 5.4681f)
                    curveTo(12.6693f, 6.1839f, 12.9189f, 7.0006f, 12.954f, 7.8402f)
                    curveTo(12.9892f, 8.6798f, 12.8087f, 9.5145f, 12.4297f, 10.2646f)
                    curveTo(12.0508f, 11.0147f, 11.486f, 11.6552f, 10.7893f, 12.125f)
                    curveTo(10.0925f, 12.5949f, 9.287f, 12.8785f, 8.4496f, 12.9487f)
                    curveTo(7.6122f, 13.019f, 6.7707f, 12.8735f, 6.0054f, 12.5263f)
                    curveTo(5.2401f, 12.179f, 4.5766f, 11.6415f, 4.078f, 10.9651f)
                    lineTo(8.0384f, 8.046f)
                    verticalLineTo(3.126f)
                    close()
                }

                // Even-odd is required here: the outer outline and the inner circle both run
                // clockwise, so nonzero winding would count 2 inside the inner circle of radius
                // 6.0599 and fill it; even-odd leaves a ring about 1.0964 thick (7.1563 − 6.0599).
                path(
                    fill = SolidColor(iconColor),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(12.0657f, 13.9623f)
                    curveTo(10.9185f, 14.7448f, 9.5319f, 15.2023f, 8.0384f, 15.2023f)
                    curveTo(6.5449f, 15.2023f, 5.1583f, 14.7448f, 4.0111f, 13.9623f)
                    // Left leg: the corners (2.1193, 15.854) and (1.4123, 15.1469) are offset by
                    // (0.707, 0.707), so the diagonal bar is 1 unit wide; the right leg below
                    // mirrors it.
                    lineTo(2.1193f, 15.854f)
                    lineTo(1.4123f, 15.1469f)
                    lineTo(3.2211f, 13.3381f)
                    curveTo(1.784f, 12.0292f, 0.8821f, 10.1429f, 0.8821f, 8.046f)
                    curveTo(0.8821f, 4.0937f, 4.0861f, 0.8897f, 8.0384f, 0.8897f)
                    curveTo(11.9907f, 0.8897f, 15.1947f, 4.0937f, 15.1947f, 8.046f)
                    curveTo(15.1947f, 10.1429f, 14.2928f, 12.0292f, 12.8557f, 13.3381f)
                    lineTo(14.6645f, 15.1469f)
                    lineTo(13.9574f, 15.854f)
                    lineTo(12.0657f, 13.9623f)
                    close()
                    moveTo(1.9785f, 8.046f)
                    curveTo(1.9785f, 4.6992f, 4.6916f, 1.9861f, 8.0384f, 1.9861f)
                    curveTo(11.3852f, 1.9861f, 14.0983f, 4.6992f, 14.0983f, 8.046f)
                    curveTo(14.0983f, 9.9974f, 13.1765f, 11.7333f, 11.7425f, 12.8425f)
                    curveTo(10.7183f, 13.6348f, 9.4341f, 14.106f, 8.0384f, 14.106f)
                    curveTo(6.6427f, 14.106f, 5.3585f, 13.6348f, 4.3342f, 12.8425f)
                    curveTo(2.9003f, 11.7333f, 1.9785f, 9.9974f, 1.9785f, 8.046f)
                    close()
                }
            }
        }.build()
    }
}
