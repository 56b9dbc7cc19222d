/*
 * Builds a 40 by 40 vector icon from five solid black filled paths and exposes it through the
 * IconProvider interface. The icon() override delegates to buildApplePayIcon, which sets up an
 * ImageVector.Builder, appends each path in order and then calls build. Paths are painted in the
 * order they are added, so a later shape would cover an earlier one where they overlap. Nothing
 * here caches the built vector; the getApplePay extension keeps one provider instance, not the
 * ImageVector.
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
 * Stateless provider with no fields, so separate instances build structurally equal vectors.
 */
public class ApplePayIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = buildApplePayIcon()

    @Composable
    fun buildApplePayIcon(): ImageVector {
        // The viewport matches the default size, so at 40.dp one path unit is one dp; at other
        // sizes coordinates scale proportionally, e.g. drawn at 80.dp a point at x 20 lands 40dp
        // from the left.
        return ImageVector.Builder(
            name = "ApplePay",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        )
        .apply {
            // Every path here uses the same attributes: an opaque black fill and stroke = null, so
            // no outline is drawn and the width, cap, join and miter values have no visible
            // effect. NonZero fill decides holes by contour direction, which matters for the
            // two-contour paths below.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // One contour of four cubic curves; the last one ends exactly at the moveTo point
                // (9.3976, 14.6345), so close() adds no visible segment.
                moveTo(9.3976f, 14.6345f)
                curveTo(9.799f, 14.1325f, 10.0713f, 13.4584f, 9.9995f, 12.7695f)
                curveTo(9.4119f, 12.7987f, 8.6949f, 13.1572f, 8.2798f, 13.6596f)
                curveTo(7.9071f, 14.0898f, 7.5772f, 14.7922f, 7.6632f, 15.4521f)
                curveTo(8.3228f, 15.5093f, 8.9817f, 15.1224f, 9.3976f, 14.6345f)
                close()
            }

            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // One contour of twelve cubic curves that ends back at (9.9918, 15.58) before
                // close().
                moveTo(9.9918f, 15.58f)
                curveTo(9.0339f, 15.5229f, 8.2195f, 16.1236f, 7.7621f, 16.1236f)
                curveTo(7.3044f, 16.1236f, 6.604f, 15.6087f, 5.8464f, 15.6226f)
                curveTo(4.8603f, 15.6371f, 3.9453f, 16.1946f, 3.4449f, 17.0814f)
                curveTo(2.4157f, 18.8553f, 3.1733f, 21.4866f, 4.1742f, 22.9314f)
                curveTo(4.6602f, 23.6462f, 5.246f, 24.4332f, 6.0178f, 24.4049f)
                curveTo(6.7471f, 24.3763f, 7.0329f, 23.9327f, 7.9193f, 23.9327f)
                curveTo(8.8051f, 23.9327f, 9.0626f, 24.4049f, 9.8345f, 24.3906f)
                curveTo(10.6351f, 24.3763f, 11.1356f, 23.6755f, 11.6216f, 22.96f)
                curveTo(12.1792f, 22.1452f, 12.4074f, 21.3585f, 12.4218f, 21.3153f)
                curveTo(12.4074f, 21.301f, 10.8781f, 20.7143f, 10.8639f, 18.9551f)
                curveTo(10.8495f, 17.4821f, 12.0646f, 16.7815f, 12.1218f, 16.738f)
                curveTo(11.4356f, 15.7232f, 10.3635f, 15.6087f, 9.9918f, 15.58f)
                close()
            }

            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer contour: traced on screen it runs right, down, left and up, i.e.
                // clockwise. The subpath at the second moveTo runs the opposite way, so under
                // NonZero their windings cancel and that inner area stays unfilled.
                moveTo(18.3312f, 13.5869f)
                curveTo(20.4131f, 13.5869f, 21.8628f, 15.022f, 21.8628f, 17.1113f)
                curveTo(21.8628f, 19.2081f, 20.3832f, 20.6506f, 18.279f, 20.6506f)
                // horizontalLineTo keeps the current y: from (18.279, 20.6506) this goes to
                // (15.974, 20.6506).
                horizontalLineTo(15.974f)
                verticalLineTo(24.3162f)
                horizontalLineTo(14.3086f)
                verticalLineTo(13.5869f)
                horizontalLineTo(18.3312f)
                verticalLineTo(13.5869f)
                close()
                // Inner contour running right, up, left and down (counterclockwise on screen);
                // listing these points in reverse order would make NonZero fill it instead of
                // leaving a hole.
                moveTo(15.974f, 19.2527f)
                horizontalLineTo(17.8849f)
                curveTo(19.3349f, 19.2527f, 20.1601f, 18.4721f, 20.1601f, 17.1187f)
                curveTo(20.1601f, 15.7656f, 19.3349f, 14.9923f, 17.8923f, 14.9923f)
                horizontalLineTo(15.974f)
                verticalLineTo(19.2527f)
                close()
            }

            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer contour of another two-contour path; it runs clockwise on screen while the
                // contour at the second moveTo runs counterclockwise, so NonZero leaves that inner
                // region empty.
                moveTo(22.2979f, 22.0937f)
                curveTo(22.2979f, 20.7255f, 23.3462f, 19.8854f, 25.2052f, 19.7812f)
                lineTo(27.3465f, 19.6549f)
                verticalLineTo(19.0527f)
                curveTo(27.3465f, 18.1827f, 26.759f, 17.6622f, 25.7778f, 17.6622f)
                curveTo(24.8481f, 17.6622f, 24.2681f, 18.1082f, 24.127f, 18.8073f)
                horizontalLineTo(22.6102f)
                curveTo(22.6994f, 17.3944f, 23.9039f, 16.3535f, 25.8371f, 16.3535f)
                curveTo(27.7331f, 16.3535f, 28.945f, 17.3573f, 28.945f, 18.9262f)
                verticalLineTo(24.3168f)
                horizontalLineTo(27.4059f)
                verticalLineTo(23.0305f)
                horizontalLineTo(27.3689f)
                curveTo(26.9154f, 23.9005f, 25.9263f, 24.4507f, 24.9003f, 24.4507f)
                curveTo(23.3686f, 24.4507f, 22.2979f, 23.4989f, 22.2979f, 22.0937f)
                close()
                // Inner contour: up, left, down, then back to (27.3465, 21.3874), its own start,
                // so close() adds no length.
                moveTo(27.3465f, 21.3874f)
                verticalLineTo(20.7702f)
                lineTo(25.4207f, 20.8891f)
                curveTo(24.4615f, 20.9561f, 23.9188f, 21.3799f, 23.9188f, 22.0491f)
                curveTo(23.9188f, 22.7331f, 24.4838f, 23.1793f, 25.3464f, 23.1793f)
                curveTo(26.469f, 23.1793f, 27.3465f, 22.4059f, 27.3465f, 21.3874f)
                close()
            }

            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // One contour built mostly from straight segments; the final curve returns to
                // (30.3978, 27.1938), so it fills a single region with no hole.
                moveTo(30.3978f, 27.1938f)
                // verticalLineTo keeps x at 30.3978 and moves y from 27.1938 to 25.8925, a rise of
                // 1.3013 units.
                verticalLineTo(25.8925f)
                curveTo(30.5166f, 25.9222f, 30.7842f, 25.9222f, 30.9182f, 25.9222f)
                curveTo(31.6616f, 25.9222f, 32.0632f, 25.61f, 32.3085f, 24.807f)
                curveTo(32.3085f, 24.7921f, 32.4499f, 24.3311f, 32.4499f, 24.3237f)
                lineTo(29.6245f, 16.4941f)
                horizontalLineTo(31.3642f)
                lineTo(33.3422f, 22.8589f)
                horizontalLineTo(33.3718f)
                lineTo(35.3498f, 16.4941f)
                horizontalLineTo(37.045f)
                lineTo(34.1152f, 24.7251f)
                curveTo(33.4463f, 26.6212f, 32.673f, 27.2309f, 31.0521f, 27.2309f)
                curveTo(30.9182f, 27.2309f, 30.5166f, 27.216f, 30.3978f, 27.1938f)
                // Ends the last subpath; apply returns the builder, so build() can be chained to
                // produce the ImageVector.
                close()
            }
        }
        .build()
    }
}
