/*
 * Builds a 40 by 40 vector image from seven filled paths and hands it out through the IconProvider
 * contract. icon() forwards to buildVector(), which creates a fresh ImageVector.Builder, adds the
 * paths in order and builds it, so each call yields a new ImageVector. Paths are painted in the
 * order they are added: the three black shapes go down first, and the four shapes in the second
 * color are drawn over them. No path has a stroke, so every shape comes from its fill alone.
 */
package icons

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

/**
 * Holds no fields, so every instance draws exactly the same image.
 */
class IdealIcon : IconProvider {

    /**
     * Delegates to buildVector(), so callers of either method get identical images.
     */
    @Composable
    override fun icon(): ImageVector {
        return buildVector()
    }

    @Composable
    fun buildVector(): ImageVector {
        // The viewport matches the 40dp default size, so one path unit is one dp at default size;
        // drawn at 80dp, every coordinate below is scaled by 2.
        return ImageVector.Builder(
            name = "Ideal",
            defaultWidth = 40.0.dp, defaultHeight = 40.0.dp,
            viewportWidth = 40.0f, viewportHeight = 40.0f
        ).apply {
            // All seven paths share these settings. With no stroke, the width, cap, join and miter
            // values have no visible effect, and the NonZero rule decides which enclosed areas of
            // a path are filled.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Axis-aligned rectangle from x 10.5132 to 14.4577 and y 21.1826 to 27.8883, lying
                // inside the hollow of the frame drawn by the third path.
                moveTo(14.4577f, 21.1826f)
                horizontalLineTo(10.5132f)
                verticalLineTo(27.8883f)
                horizontalLineTo(14.4577f)
                verticalLineTo(21.1826f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Circle of radius 2.2089 centred at 12.4858, 18.1054, built from four quarter-arc
                // cubics; it sits just above the rectangle, whose top edge is at 21.1826.
                moveTo(12.4858f, 20.3143f)
                // Each control point is offset 1.2199 from its endpoint, and 1.2199 / 2.2089 is
                // about 0.5523, the usual factor for approximating a quarter circle with one
                // cubic; resizing the circle needs these offsets rescaled too.
                curveTo(13.7057f, 20.3143f, 14.6947f, 19.3253f, 14.6947f, 18.1054f)
                curveTo(14.6947f, 16.8855f, 13.7057f, 15.8965f, 12.4858f, 15.8965f)
                curveTo(11.2658f, 15.8965f, 10.2769f, 16.8855f, 10.2769f, 18.1054f)
                curveTo(10.2769f, 19.3253f, 11.2658f, 20.3143f, 12.4858f, 20.3143f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer boundary of the frame: straight left, top and bottom edges from x 7.7522,
                // and a rounded right side reaching x 32.2476 at y 19.9603.
                moveTo(21.9524f, 9.3496f)
                horizontalLineTo(7.7522f)
                verticalLineTo(30.65f)
                horizontalLineTo(21.9524f)
                curveTo(24.7135f, 30.6104f, 27.3959f, 29.8611f, 29.1314f, 28.3621f)
                curveTo(31.2219f, 26.5871f, 32.2476f, 23.747f, 32.2476f, 19.9603f)
                curveTo(32.2476f, 18.1458f, 31.9319f, 16.5286f, 31.3797f, 15.148f)
                curveTo(30.8671f, 13.8069f, 30.1175f, 12.7024f, 29.1314f, 11.7952f)
                curveTo(27.3564f, 10.2568f, 24.7135f, 9.389f, 21.9524f, 9.3496f)
                close()
                // This subpath runs the opposite way round from the first, as their shoelace areas
                // have opposite signs, so under NonZero its inside has winding number zero and
                // stays empty; the frame is 1.5778 thick on the left, and reversing this point
                // order would fill the hole.
                moveTo(21.558f, 10.9274f)
                curveTo(24.2798f, 10.9274f, 26.5674f, 11.598f, 28.1453f, 12.9785f)
                curveTo(29.9203f, 14.5563f, 30.8275f, 16.8047f, 30.8275f, 19.9603f)
                curveTo(30.7882f, 26.1927f, 27.7509f, 29.0721f, 21.558f, 29.0721f)
                // A curve whose four points share one y is a straight line; all points here lie on
                // y 29.0721, so this is the inner bottom edge.
                curveTo(21.0846f, 29.0721f, 10.5134f, 29.0721f, 9.33f, 29.0721f)
                curveTo(9.33f, 27.8888f, 9.33f, 12.1108f, 9.33f, 10.9274f)
                curveTo(10.5134f, 10.9274f, 21.0452f, 10.9274f, 21.558f, 10.9274f)
                close()
            }
            // From here on every path uses the second fill color and is painted over the black
            // shapes.
            path(
                fill = SolidColor(Color(0xFFF42588)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Small triangle with its base on y 18.4217 from x 24.043 to 24.753 and its apex
                // at 24.398, 17.4355; it lies inside the region that the subpath starting at
                // 25.3841, 20.3939 leaves unfilled two paths later.
                moveTo(24.043f, 18.4217f)
                // The control x values fall back to 24.1612, but every point keeps y 18.4217, so
                // the segment stays on the base line within the 24.043 to 24.753 span.
                curveTo(24.6347f, 18.4217f, 24.1612f, 18.4217f, 24.753f, 18.4217f)
                curveTo(24.6741f, 18.4217f, 24.5163f, 17.7511f, 24.398f, 17.4355f)
                curveTo(24.2797f, 17.7511f, 24.0823f, 18.4217f, 24.043f, 18.4217f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFF42588)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Rounded shape spanning x 15.9963 to 17.5741 and y 17.2773 to 19.644, placed
                // inside the notch that the two following outlines curve around between x 16.04
                // and 18.56.
                moveTo(17.0614f, 19.4863f)
                curveTo(17.1797f, 19.4468f, 17.2586f, 19.3679f, 17.3375f, 19.3285f)
                curveTo(17.4164f, 19.2496f, 17.4558f, 19.1313f, 17.4952f, 19.0129f)
                curveTo(17.5347f, 18.8551f, 17.5741f, 18.6185f, 17.5741f, 18.3424f)
                curveTo(17.5741f, 18.0662f, 17.5347f, 17.869f, 17.4952f, 17.7112f)
                curveTo(17.4558f, 17.5929f, 17.3769f, 17.4746f, 17.298f, 17.3957f)
                curveTo(17.2191f, 17.3168f, 17.1008f, 17.3168f, 16.9825f, 17.2773f)
                curveTo(16.9036f, 17.2773f, 16.7458f, 17.2773f, 16.3908f, 17.2773f)
                curveTo(16.3908f, 17.2773f, 16.3908f, 17.2773f, 15.9963f, 17.2773f)
                verticalLineTo(19.644f)
                curveTo(16.3908f, 19.644f, 16.588f, 19.644f, 16.588f, 19.644f)
                curveTo(16.8247f, 19.6046f, 16.9825f, 19.4863f, 17.0614f, 19.4863f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFF42588)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer subpath rises along x 26.6859 to 16.4494, steps out to 29.4864, and
                // follows a large curve to the top edge at y 12.5049. On the left it bulges in as
                // a notch reaching x 18.5601, then continues down to y 27.9673.
                moveTo(26.6859f, 20.3939f)
                verticalLineTo(16.4494f)
                horizontalLineTo(27.8692f)
                curveTo(27.8692f, 16.4494f, 27.8692f, 18.8161f, 27.8692f, 19.2105f)
                curveTo(27.8692f, 19.2105f, 29.1314f, 19.2105f, 29.4864f, 19.2105f)
                curveTo(29.1314f, 13.6882f, 24.9108f, 12.5049f, 20.9663f, 12.5049f)
                horizontalLineTo(16.0356f)
                verticalLineTo(16.4494f)
                horizontalLineTo(16.7062f)
                curveTo(17.0218f, 16.4494f, 17.2585f, 16.41f, 17.4557f, 16.4888f)
                curveTo(17.6923f, 16.5677f, 17.8896f, 16.6466f, 18.0473f, 16.8438f)
                curveTo(18.2051f, 17.0016f, 18.3235f, 17.1988f, 18.4418f, 17.475f)
                curveTo(18.5207f, 17.7116f, 18.5601f, 18.0272f, 18.5601f, 18.3822f)
                curveTo(18.5601f, 18.6978f, 18.5207f, 18.9739f, 18.4418f, 19.2105f)
                curveTo(18.3629f, 19.4867f, 18.2051f, 19.7233f, 18.0079f, 19.9206f)
                curveTo(17.8501f, 20.0389f, 17.6923f, 20.2361f, 17.4557f, 20.315f)
                curveTo(17.2979f, 20.3545f, 17.0612f, 20.4728f, 16.7457f, 20.4728f)
                horizontalLineTo(16.0356f)
                verticalLineTo(27.9673f)
                horizontalLineTo(20.9663f)
                curveTo(25.108f, 27.9673f, 29.4864f, 26.784f, 29.5259f, 20.4728f)
                horizontalLineTo(26.6859f)
                // Returns exactly to the start point 26.6859, 20.3939, so the following close()
                // adds no visible edge.
                verticalLineTo(20.3939f)
                close()
                // Stepped subpath from x 19.1913 to 22.3469 and y 16.4494 to 20.3939. Its shoelace
                // area has the opposite sign to the outer outline, so NonZero leaves it as a hole
                // in the fill.
                moveTo(22.3469f, 20.3939f)
                horizontalLineTo(19.1913f)
                verticalLineTo(16.4494f)
                horizontalLineTo(21.9524f)
                verticalLineTo(17.2383f)
                curveTo(21.9524f, 17.2383f, 20.3746f, 17.2383f, 19.9802f, 17.2383f)
                verticalLineTo(17.6327f)
                curveTo(20.3746f, 17.6327f, 21.9524f, 17.6327f, 21.9524f, 17.6327f)
                verticalLineTo(18.8161f)
                curveTo(21.9524f, 18.8161f, 20.3746f, 18.8161f, 19.9802f, 18.8161f)
                curveTo(19.9802f, 18.8161f, 19.9802f, 19.2105f, 19.9802f, 19.605f)
                curveTo(20.3746f, 19.605f, 22.3469f, 19.605f, 22.3469f, 19.605f)
                verticalLineTo(20.3939f)
                close()
                // Same hole rule: this subpath has legs rising from 22.3863 and 26.4491 on y
                // 20.3939 to a flat top at 16.4494, with a crossbar at 19.605. It runs against the
                // outer outline and is left unfilled, and the earlier small triangle lies in that
                // opening.
                moveTo(25.3841f, 20.3939f)
                curveTo(25.3841f, 20.3939f, 25.108f, 19.605f, 25.0686f, 19.605f)
                curveTo(24.9502f, 19.605f, 23.8458f, 19.605f, 23.7274f, 19.605f)
                curveTo(23.688f, 19.605f, 23.4119f, 20.3939f, 23.4119f, 20.3939f)
                horizontalLineTo(22.3863f)
                lineTo(23.9247f, 16.4494f)
                horizontalLineTo(24.8713f)
                lineTo(26.4491f, 20.3939f)
                horizontalLineTo(25.3841f)
                close()
            }
            // Traces nearly the same outline and subpaths as the previous path in the same opaque
            // color, so the visible result is the union of both fills: an area left open by one is
            // still painted if the other fills it. For example, the first hole here ends at x
            // 21.9527 rather than 22.3469.
            path(
                fill = SolidColor(Color(0xFFF42588)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.0359f, 16.4492f)
                horizontalLineTo(16.7065f)
                curveTo(17.022f, 16.4492f, 17.2587f, 16.4098f, 17.4559f, 16.4887f)
                curveTo(17.6926f, 16.5676f, 17.8898f, 16.6464f, 18.0476f, 16.8437f)
                curveTo(18.2054f, 17.0014f, 18.3237f, 17.1987f, 18.4421f, 17.4748f)
                curveTo(18.5209f, 17.7115f, 18.5604f, 18.027f, 18.5604f, 18.382f)
                curveTo(18.5604f, 18.6976f, 18.5209f, 18.9737f, 18.4421f, 19.2104f)
                curveTo(18.3632f, 19.4865f, 18.2054f, 19.7232f, 18.0082f, 19.9204f)
                curveTo(17.8504f, 20.0387f, 17.6926f, 20.2359f, 17.4559f, 20.3148f)
                curveTo(17.2981f, 20.3543f, 17.0615f, 20.4726f, 16.7459f, 20.4726f)
                horizontalLineTo(16.0359f)
                verticalLineTo(27.9671f)
                horizontalLineTo(20.9665f)
                curveTo(25.1083f, 27.9671f, 29.4866f, 26.7838f, 29.5262f, 20.4726f)
                horizontalLineTo(26.6861f)
                verticalLineTo(16.4492f)
                horizontalLineTo(27.8694f)
                curveTo(27.8694f, 16.4492f, 27.8694f, 18.8159f, 27.8694f, 19.2104f)
                curveTo(27.8694f, 19.2104f, 29.1316f, 19.2104f, 29.4866f, 19.2104f)
                curveTo(29.1316f, 13.6881f, 24.8322f, 12.623f, 20.8876f, 12.623f)
                // Diagonal closing edge from the end of the top curve straight to the notch start,
                // cutting off the top-left corner that the previous path draws as two straight
                // edges at 16.0356, 12.5049.
                lineTo(16.0359f, 16.4492f)
                close()
                moveTo(21.9527f, 20.3937f)
                horizontalLineTo(19.1915f)
                verticalLineTo(16.4492f)
                horizontalLineTo(21.9527f)
                verticalLineTo(17.2381f)
                curveTo(21.9527f, 17.2381f, 20.3748f, 17.2381f, 19.9804f, 17.2381f)
                verticalLineTo(18.027f)
                // The control points at 20.2565 and 19.9015 still lie on y 18.027, so this is a
                // straight step back to x 21.9527, where the previous path steps at 17.6327.
                curveTo(20.2565f, 18.027f, 19.9015f, 18.027f, 21.9527f, 18.027f)
                verticalLineTo(18.8159f)
                curveTo(21.9527f, 18.8159f, 20.3748f, 18.8159f, 19.9804f, 18.8159f)
                curveTo(19.9804f, 18.8159f, 19.9804f, 19.2104f, 19.9804f, 19.6048f)
                curveTo(20.3748f, 19.6048f, 21.9527f, 19.6048f, 21.9527f, 19.6048f)
                verticalLineTo(20.3937f)
                close()
                moveTo(25.3844f, 20.3937f)
                curveTo(25.3844f, 20.3937f, 25.1083f, 19.6048f, 25.0689f, 19.6048f)
                curveTo(24.9504f, 19.6048f, 23.846f, 19.6048f, 23.7276f, 19.6048f)
                curveTo(23.6882f, 19.6048f, 23.4121f, 20.3937f, 23.4121f, 20.3937f)
                horizontalLineTo(22.3865f)
                lineTo(23.925f, 16.4492f)
                horizontalLineTo(24.8715f)
                lineTo(26.4494f, 20.3937f)
                horizontalLineTo(25.3844f)
                close()
            }
        }.build()
    }

}
