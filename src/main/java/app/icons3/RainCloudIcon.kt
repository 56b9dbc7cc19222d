/*
 * Draws a 16×16 outline of a cloud with four slanted rain strokes below it as a Compose
 * ImageVector, all filled in one color. icon() forwards to build(), which reads the default color
 * from LocalIconColors during composition, builds five path node lists with PathBuilder and adds
 * them, in order, to one group of an ImageVector.Builder. A new ImageVector is built on every
 * call, and the class keeps nothing between calls.
 */
package app.icons3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors
import app.icons.core.IconProvider

/**
 * Holds no state, so every instance draws the same shape.
 */
class RainCloudIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = build()

    /**
     * color carries the packed bits of a Compose Color, as returned by Color.value, reinterpreted
     * as a signed Long; each addPath turns it back into a Color with toULong(), so the round trip
     * keeps the exact color. A plain ARGB number such as 0xFFFF0000 is not in this packed form and
     * will not give the expected color.
     */
    @Composable fun build(
        color: Long = LocalIconColors.current.primary.value.toLong()
    ): ImageVector {
        // Cloud outline made of two contours. The first is the outer edge: the left bump reaches
        // x=0.25, the right side reaches x=15.75 and the flat base lies at y=11.58. The second is
        // the inner edge, about one unit inside the first: its base lies at y=10.58 and its left
        // side at x=1.25. With EvenOdd fill the area inside the inner contour stays empty, so only
        // a band about one unit wide is painted.
        val path1 = PathBuilder()
            .moveTo(7.1635f, 0.5f)
            .curveTo(4.5753f, 0.5f, 2.4808f, 2.6062f, 2.4808f, 5.2f)
            .curveTo(2.4808f, 5.5182f, 2.5123f, 5.8293f, 2.5726f, 6.1304f)
            .curveTo(1.2567f, 6.3281f, 0.25f, 7.4675f, 0.25f, 8.84f)
            .curveTo(0.25f, 10.3513f, 1.4707f, 11.58f, 2.9808f, 11.58f)
            .lineTo(11.8911f, 11.58f)
            .lineTo(11.9038f, 11.58f)
            .curveTo(14.03f, 11.58f, 15.75f, 9.8499f, 15.75f, 7.72f)
            .curveTo(15.75f, 5.5901f, 14.03f, 3.86f, 11.9038f, 3.86f)
            .curveTo(11.8204f, 3.86f, 11.7375f, 3.8627f, 11.6553f, 3.8679f)
            .curveTo(11.0832f, 1.9221f, 9.2902f, 0.5f, 7.1635f, 0.5f)
            .close()
            .moveTo(3.4808f, 5.2f)
            .curveTo(3.4808f, 3.1546f, 5.1315f, 1.5f, 7.1635f, 1.5f)
            .curveTo(8.9614f, 1.5f, 10.4614f, 2.7956f, 10.7826f, 4.5114f)
            .curveTo(10.807f, 4.6421f, 10.8825f, 4.7576f, 10.9924f, 4.8326f)
            .curveTo(11.1022f, 4.9074f, 11.2374f, 4.9355f, 11.368f, 4.9105f)
            .curveTo(11.5411f, 4.8774f, 11.7202f, 4.86f, 11.9038f, 4.86f)
            .curveTo(13.4738f, 4.86f, 14.75f, 6.1385f, 14.75f, 7.72f)
            .curveTo(14.75f, 9.3015f, 13.4738f, 10.58f, 11.9038f, 10.58f)
            .lineTo(11.893f, 10.58f)
            .lineTo(2.9808f, 10.58f)
            .curveTo(2.0268f, 10.58f, 1.25f, 9.8029f, 1.25f, 8.84f)
            .curveTo(1.25f, 7.877f, 2.0268f, 7.1f, 2.9808f, 7.1f)
            .curveTo(3.0447f, 7.1f, 3.1076f, 7.1034f, 3.1694f, 7.1101f)
            .curveTo(3.3405f, 7.1287f, 3.5091f, 7.058f, 3.6157f, 6.923f)
            .curveTo(3.7224f, 6.788f, 3.7522f, 6.6076f, 3.6945f, 6.4455f)
            .curveTo(3.5563f, 6.057f, 3.4808f, 5.6379f, 3.4808f, 5.2f)
            .close()
            .nodes

        // path2 to path5 are four thin closed quadrilaterals between y≈12.69 and y≈15.63, each
        // slanting down to the left under the cloud. This one runs from (12.146, 12.6862) down to
        // (11.2727, 15.3169), and its bottom edge from (11.2727, 15.3169) to (12.2194, 15.6337) is
        // about one unit long.
        val path2 = PathBuilder()
            .moveTo(11.2727f, 15.3169f)
            .lineTo(12.146f, 12.6862f)
            .lineTo(13.0927f, 13.0031f)
            .lineTo(12.2194f, 15.6337f)
            .lineTo(11.2727f, 15.3169f)
            .close()
            .nodes

        // A single contour with no hole, so NonZero fill paints its whole inside whichever way its
        // corners wind.
        val path3 = PathBuilder()
            .moveTo(10.3047f, 13.0041f)
            .lineTo(9.432f, 15.6332f)
            .lineTo(8.4837f, 15.3158f)
            .lineTo(9.3565f, 12.6867f)
            .lineTo(10.3047f, 13.0041f)
            .close()
            .nodes

        val path4 = PathBuilder()
            .moveTo(6.6435f, 15.6332f)
            .lineTo(7.5163f, 13.0042f)
            .lineTo(6.568f, 12.6867f)
            .lineTo(5.6953f, 15.3158f)
            .lineTo(6.6435f, 15.6332f)
            .close()
            .nodes

        // Leftmost strip, spanning x≈2.91 to 4.73.
        val path5 = PathBuilder()
            .moveTo(4.7282f, 13.003f)
            .lineTo(3.8555f, 15.632f)
            .lineTo(2.9064f, 15.317f)
            .lineTo(3.7791f, 12.6879f)
            .lineTo(4.7282f, 13.003f)
            .close()
            .nodes

        // The viewport equals the default size, so one path unit maps to 1dp when the icon is
        // drawn at 16dp; at other sizes the paths scale with it.
        return ImageVector.Builder(
            name = "RainCloud",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // group() with no arguments uses its defaults: no rotation, scale, translation or
            // clip. The paths therefore draw as if added directly to the builder.
            group(
            ) {
                // Only path1 uses EvenOdd, which makes its inner contour a hole whichever
                // direction either contour winds. Each addPath gets a fill brush but no stroke
                // brush, so the stroke width, cap, join and miter values draw nothing.
                addPath(pathData = path1, fill = SolidColor(Color(color.toULong())), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd)
                // Each strip gets its own SolidColor built from the same color value, so all five
                // paths share one color at full fill alpha.
                addPath(pathData = path2, fill = SolidColor(Color(color.toULong())), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero)
                addPath(pathData = path3, fill = SolidColor(Color(color.toULong())), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero)
                addPath(pathData = path4, fill = SolidColor(Color(color.toULong())), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero)
                addPath(pathData = path5, fill = SolidColor(Color(color.toULong())), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero)
            }
        }.build()
    }
}
