/*
 * Builds a 40×40 Compose vector icon as a stack of filled paths. The paths are painted in
 * declaration order, so each later path covers the ones before it. TaxiIcon implements
 * IconProvider by sending both of its overrides to taxiIcon. That method gives each path one of
 * three colors: bodyColor for the large silhouette, windowColor for one thin shape, and
 * detailColor for everything else. Any color the caller leaves out is read from LocalIconColors,
 * so the result depends on the composition it is called in. A new ImageVector is built on every
 * call and nothing here caches it.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors

/**
 * Holds no state: every call rebuilds the vector from its arguments and the current
 * LocalIconColors values.
 */
class TaxiIcon : IconProvider {
    /**
     * Default rendering, in which all three colors come from LocalIconColors through taxiIcon's
     * default arguments.
     */
    @Composable
    override fun icon(): ImageVector = taxiIcon()

    /**
     * Replaces only the body and detail colors. windowColor is not passed, so the one path drawn
     * with it keeps LocalIconColors.current.tertiary. The arguments are passed by name, so this
     * method's detail-first parameter order is not swapped against taxiIcon's body-first order.
     */
    @Composable
    override fun tintedIcon(detailColor: Color, bodyColor: Color): ImageVector {
        return taxiIcon(bodyColor = bodyColor, detailColor = detailColor)
    }

    @Composable
    fun taxiIcon(
        bodyColor: Color = LocalIconColors.current.primary,
        detailColor: Color = LocalIconColors.current.secondary,
        windowColor: Color = LocalIconColors.current.tertiary
    ): ImageVector {
        // Viewport and default size are both 40, so one path unit is one dp at the default size.
        // Scaling the icon rescales every coordinate below together.
        return ImageVector.Builder(
            name = "Taxi",
            defaultWidth = 40.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth = 40.0f,
            viewportHeight = 40.0f
        ).apply {
            // Body silhouette as one closed subpath, painted beneath every other path. Its outline
            // matches the outer edge of the later detail band to within about 0.001 units, so the
            // band sits on the silhouette's rim.
            path(fill = SolidColor(bodyColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Starts at the top left of a raised block from x 14.1666 to 23.3332, which has
                // radius-2.5 corners on top.
                moveTo(16.6666f, 8.3359f)
                curveTo(15.2859f, 8.3359f, 14.1666f, 9.4552f, 14.1666f, 10.8359f)
                verticalLineTo(11.6685f)
                horizontalLineTo(13.2887f)
                curveTo(11.8651f, 11.6685f, 10.5986f, 12.5726f, 10.1361f, 13.9191f)
                lineTo(8.6195f, 18.3351f)
                horizontalLineTo(5.0f)
                curveTo(3.6193f, 18.3351f, 2.5f, 19.4544f, 2.5f, 20.8351f)
                verticalLineTo(25.8351f)
                curveTo(2.5f, 27.2158f, 3.6193f, 28.3351f, 5.0f, 28.3351f)
                horizontalLineTo(6.7716f)
                // Each bottom notch is a pair of arcs, from x 6.7716 to 13.2282 and from 26.7716
                // to 33.2282, that dip to y 30.8351. That matches the bottom of the rings centered
                // at y 27.5007 with outer radius 3.3333.
                curveTo(7.1416f, 29.7728f, 8.4467f, 30.8351f, 9.9999f, 30.8351f)
                curveTo(11.5531f, 30.8351f, 12.8582f, 29.7728f, 13.2282f, 28.3351f)
                horizontalLineTo(26.7716f)
                curveTo(27.1416f, 29.7728f, 28.4467f, 30.8351f, 29.9999f, 30.8351f)
                curveTo(31.5531f, 30.8351f, 32.8582f, 29.7728f, 33.2282f, 28.3351f)
                horizontalLineTo(35.0f)
                curveTo(36.3807f, 28.3351f, 37.5f, 27.2158f, 37.5f, 25.8351f)
                verticalLineTo(22.1196f)
                curveTo(37.5f, 20.8975f, 36.6165f, 19.8545f, 35.411f, 19.6536f)
                lineTo(28.0645f, 18.4292f)
                lineTo(26.4039f, 13.8626f)
                curveTo(25.932f, 12.5648f, 24.7098f, 11.6944f, 23.3332f, 11.669f)
                verticalLineTo(10.8359f)
                curveTo(23.3332f, 9.4552f, 22.2139f, 8.3359f, 20.8332f, 8.3359f)
                horizontalLineTo(16.6666f)
                close()
            }
            // Small bar, 3.75 wide and 1.6667 tall, at the right edge. With a single simple
            // rectangle, EvenOdd fills the same area as NonZero would.
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(32.5f, 22.084f)
                horizontalLineTo(36.25f)
                verticalLineTo(23.7507f)
                horizontalLineTo(32.5f)
                verticalLineTo(22.084f)
                close()
            }
            // Matching bar at the left, 2.5 wide from x 3.3333 to 5.8333.
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(3.3333f, 21.6673f)
                horizontalLineTo(5.8333f)
                verticalLineTo(23.334f)
                horizontalLineTo(3.3333f)
                verticalLineTo(21.6673f)
                close()
            }
            // Ring centered at (30, 27.5007). EvenOdd is what cuts the hole: points inside the
            // inner circle (radius 1.6667) are also inside the outer circle (radius 3.3333), so
            // they are crossed twice and left unfilled. Both circles are traced in the same
            // direction, so NonZero would fill the ring solid.
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(30.0f, 29.1673f)
                // Each quarter arc uses a control offset of 0.5523 times the radius (0.9205 /
                // 1.6667 here, 1.841 / 3.3333 on the outer circle), the usual cubic Bézier
                // approximation of a circle.
                curveTo(30.9205f, 29.1673f, 31.6667f, 28.4211f, 31.6667f, 27.5007f)
                curveTo(31.6667f, 26.5802f, 30.9205f, 25.834f, 30.0f, 25.834f)
                curveTo(29.0795f, 25.834f, 28.3333f, 26.5802f, 28.3333f, 27.5007f)
                curveTo(28.3333f, 28.4211f, 29.0795f, 29.1673f, 30.0f, 29.1673f)
                close()
                moveTo(30.0f, 30.834f)
                curveTo(31.841f, 30.834f, 33.3333f, 29.3416f, 33.3333f, 27.5007f)
                curveTo(33.3333f, 25.6597f, 31.841f, 24.1673f, 30.0f, 24.1673f)
                curveTo(28.159f, 24.1673f, 26.6667f, 25.6597f, 26.6667f, 27.5007f)
                curveTo(26.6667f, 29.3416f, 28.159f, 30.834f, 30.0f, 30.834f)
                close()
            }
            // Outline band drawn as one filled contour rather than a stroke. It traces the inner
            // edge from (5, 20.0007) around to (5, 26.6673), then follows the outer edge back. The
            // band is 1.6667 thick; on the left side, for example, it runs from x 2.5 to 4.1667.
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(5.0f, 20.0007f)
                horizontalLineTo(9.8094f)
                lineTo(11.7124f, 14.4593f)
                curveTo(11.9437f, 13.7861f, 12.5769f, 13.334f, 13.2887f, 13.334f)
                horizontalLineTo(23.2713f)
                curveTo(23.9721f, 13.334f, 24.5981f, 13.7724f, 24.8376f, 14.4311f)
                lineTo(26.8307f, 19.9121f)
                lineTo(35.137f, 21.2965f)
                curveTo(35.5388f, 21.3634f, 35.8333f, 21.7111f, 35.8333f, 22.1185f)
                verticalLineTo(25.834f)
                curveTo(35.8333f, 26.2942f, 35.4602f, 26.6673f, 35.0f, 26.6673f)
                // Leaves a gap for the right ring: the band jumps from its inner edge to its outer
                // edge along an arc that bulges out to x 33.3333, the ring's outer radius.
                horizontalLineTo(33.2282f)
                curveTo(33.2968f, 26.9337f, 33.3333f, 27.2129f, 33.3333f, 27.5007f)
                curveTo(33.3333f, 27.7884f, 33.2968f, 28.0676f, 33.2282f, 28.334f)
                horizontalLineTo(35.0f)
                curveTo(36.3807f, 28.334f, 37.5f, 27.2147f, 37.5f, 25.834f)
                verticalLineTo(22.1185f)
                curveTo(37.5f, 20.8964f, 36.6165f, 19.8534f, 35.411f, 19.6525f)
                lineTo(28.0645f, 18.4281f)
                lineTo(26.4039f, 13.8615f)
                curveTo(25.9249f, 12.5442f, 24.673f, 11.6673f, 23.2713f, 11.6673f)
                horizontalLineTo(13.2887f)
                curveTo(11.8651f, 11.6673f, 10.5986f, 12.5715f, 10.1361f, 13.9179f)
                lineTo(8.6195f, 18.334f)
                horizontalLineTo(5.0f)
                curveTo(3.6193f, 18.334f, 2.5f, 19.4533f, 2.5f, 20.834f)
                verticalLineTo(25.834f)
                curveTo(2.5f, 27.2147f, 3.6193f, 28.334f, 5.0f, 28.334f)
                // The same gap for the left ring, with the arc reaching x 6.6666.
                horizontalLineTo(6.7716f)
                curveTo(6.703f, 28.0676f, 6.6666f, 27.7884f, 6.6666f, 27.5007f)
                curveTo(6.6666f, 27.2129f, 6.703f, 26.9337f, 6.7716f, 26.6673f)
                horizontalLineTo(5.0f)
                curveTo(4.5398f, 26.6673f, 4.1667f, 26.2942f, 4.1667f, 25.834f)
                verticalLineTo(20.834f)
                curveTo(4.1667f, 20.3737f, 4.5398f, 20.0007f, 5.0f, 20.0007f)
                close()
            }
            // Strip of height 1.6667 between the two rings. Its ends curve to follow the rings'
            // outer circles at x 13.3332 and 26.6667.
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(13.2282f, 26.6673f)
                curveTo(13.2968f, 26.9337f, 13.3332f, 27.2129f, 13.3332f, 27.5007f)
                curveTo(13.3332f, 27.7884f, 13.2968f, 28.0676f, 13.2282f, 28.334f)
                horizontalLineTo(26.7716f)
                curveTo(26.703f, 28.0676f, 26.6667f, 27.7884f, 26.6667f, 27.5007f)
                curveTo(26.6667f, 27.2129f, 26.703f, 26.9337f, 26.7716f, 26.6673f)
                horizontalLineTo(13.2282f)
                close()
            }
            // Left ring, the same as the right one but centered at x 10; its hole also relies on
            // EvenOdd.
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(10.0f, 29.1673f)
                curveTo(10.9205f, 29.1673f, 11.6667f, 28.4211f, 11.6667f, 27.5007f)
                curveTo(11.6667f, 26.5802f, 10.9205f, 25.834f, 10.0f, 25.834f)
                curveTo(9.0795f, 25.834f, 8.3333f, 26.5802f, 8.3333f, 27.5007f)
                curveTo(8.3333f, 28.4211f, 9.0795f, 29.1673f, 10.0f, 29.1673f)
                close()
                moveTo(10.0f, 30.834f)
                curveTo(11.8409f, 30.834f, 13.3332f, 29.3416f, 13.3332f, 27.5007f)
                curveTo(13.3332f, 25.6597f, 11.8409f, 24.1673f, 10.0f, 24.1673f)
                curveTo(8.159f, 24.1673f, 6.6666f, 25.6597f, 6.6666f, 27.5007f)
                curveTo(6.6666f, 29.3416f, 8.159f, 30.834f, 10.0f, 30.834f)
                close()
            }
            // First of five 1.6667-square cells. Three sit on the row from y 21.6665 to 23.3332,
            // at x 15.8332, 19.1666 and 22.4999. The other two sit on the row below, at x 17.4999
            // and 20.8332, each under a gap in the upper row, which forms a checker pattern.
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(15.8332f, 21.6665f)
                horizontalLineTo(17.4999f)
                verticalLineTo(23.3332f)
                horizontalLineTo(15.8332f)
                verticalLineTo(21.6665f)
                close()
            }
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(19.1666f, 21.6665f)
                horizontalLineTo(20.8332f)
                verticalLineTo(23.3332f)
                horizontalLineTo(19.1666f)
                verticalLineTo(21.6665f)
                close()
            }
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(17.4999f, 23.3332f)
                horizontalLineTo(19.1666f)
                lineTo(19.1666f, 24.9998f)
                horizontalLineTo(17.4999f)
                verticalLineTo(23.3332f)
                close()
            }
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(20.8332f, 23.3332f)
                horizontalLineTo(22.4999f)
                verticalLineTo(24.9998f)
                horizontalLineTo(20.8332f)
                verticalLineTo(23.3332f)
                close()
            }
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(22.4999f, 21.6665f)
                horizontalLineTo(24.1666f)
                verticalLineTo(23.3332f)
                horizontalLineTo(22.4999f)
                lineTo(22.4999f, 21.6665f)
                close()
            }
            // Raised block outline. The second subpath is the outer shape. The first lies inside
            // it, from y 10.0007 to 11.6673, and EvenOdd leaves that area unfilled. The opening's
            // right edge stops at 21.6667, while the outer shape reaches 23.3333.
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(20.8333f, 10.0007f)
                horizontalLineTo(16.6667f)
                curveTo(16.2064f, 10.0007f, 15.8333f, 10.3737f, 15.8333f, 10.834f)
                verticalLineTo(11.6673f)
                horizontalLineTo(21.6667f)
                verticalLineTo(10.834f)
                curveTo(21.6667f, 10.3737f, 21.2936f, 10.0007f, 20.8333f, 10.0007f)
                close()
                moveTo(16.6667f, 8.334f)
                curveTo(15.286f, 8.334f, 14.1667f, 9.4533f, 14.1667f, 10.834f)
                verticalLineTo(13.334f)
                horizontalLineTo(23.3333f)
                verticalLineTo(10.834f)
                curveTo(23.3333f, 9.4533f, 22.214f, 8.334f, 20.8333f, 8.334f)
                horizontalLineTo(16.6667f)
                close()
            }
            // Vertical bar 1.6666 wide, running from y 12.4998 down to 19.1665.
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(16.6667f, 19.1665f)
                verticalLineTo(12.4998f)
                horizontalLineTo(18.3333f)
                verticalLineTo(19.1665f)
                horizontalLineTo(16.6667f)
                close()
            }
            // Horizontal bar from x 9.1667 to 27.5, between y 18.3332 and 19.9998, spanning the
            // space between the band's two sloped sides.
            path(fill = SolidColor(detailColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(9.1667f, 18.3332f)
                lineTo(27.5f, 18.3332f)
                verticalLineTo(19.9998f)
                lineTo(9.1667f, 19.9998f)
                verticalLineTo(18.3332f)
                close()
            }
            // The only shape drawn with windowColor, so tintedIcon never changes its color. It is
            // a strip about 1.1667 thick that runs right from x 20.25. It then slants down to
            // about (25.2135, 17.1309), roughly parallel to the band's inner right slope.
            path(fill = SolidColor(windowColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(20.25f, 13.834f)
                horizontalLineTo(23.0039f)
                curveTo(23.5961f, 13.834f, 24.1257f, 14.2023f, 24.3319f, 14.7574f)
                lineTo(25.2135f, 17.1309f)
                lineTo(24.1198f, 17.5371f)
                lineTo(23.2383f, 15.1636f)
                curveTo(23.2019f, 15.0656f, 23.1084f, 15.0007f, 23.0039f, 15.0007f)
                horizontalLineTo(20.25f)
                verticalLineTo(13.834f)
                close()
            }
        }.build()
    }
}
