/*
 * Supplies a 16 by 16 dp vector image through IconProvider; icon() passes through to
 * createPinIcon, whose default tint is read from LocalIconColors during composition. Two even-odd
 * paths are added straight to the builder without a group, both filled with the tint and not
 * stroked: a 1-unit ring and, around it, a 1-unit outline narrowing to a point at the bottom. The
 * ring sits inside the outline's hole but is a separate path, so it stays painted. A new
 * ImageVector is built on every call.
 */
package ui.icons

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

class PinIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        // No tint is passed, so the default from LocalIconColors applies.
        return createPinIcon()
    }

    @Composable
    fun createPinIcon(tint: Color = LocalIconColors.current.primary): ImageVector =
        ImageVector.Builder(
            name = "Pin",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Ring: the outer curve spans x 5.2 to 10.8 and y 3.4615 to 9.0769 around (8, 6.2692);
            // four cubic curves, one per quarter, approximate the circle.
            path(
                fill = SolidColor(tint),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(8.0f, 3.4615f)
                curveTo(6.452f, 3.4615f, 5.2f, 4.7201f, 5.2f, 6.2692f)
                curveTo(5.2f, 7.8183f, 6.452f, 9.0769f, 8.0f, 9.0769f)
                curveTo(9.548f, 9.0769f, 10.8f, 7.8183f, 10.8f, 6.2692f)
                curveTo(10.8f, 4.7201f, 9.548f, 3.4615f, 8.0f, 3.4615f)
                close()
                // The inner curve is 1 unit smaller on every side (x 6.2 to 9.8); EvenOdd makes it
                // a hole whatever direction it is traced in.
                moveTo(6.2f, 6.2692f)
                curveTo(6.2f, 5.2693f, 7.0075f, 4.4615f, 8.0f, 4.4615f)
                curveTo(8.9925f, 4.4615f, 9.8f, 5.2693f, 9.8f, 6.2692f)
                curveTo(9.8f, 7.2691f, 8.9925f, 8.0769f, 8.0f, 8.0769f)
                curveTo(7.0075f, 8.0769f, 6.2f, 7.2691f, 6.2f, 6.2692f)
                close()
            }
            path(
                fill = SolidColor(tint),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outline: widest at y 6.2692, from x 1.75 to 14.25, narrowing downward to a tip
                // that a short curve between (7.3584, 15.6433) and (8.6416, 15.6433) rounds off.
                moveTo(8.0f, 0.0f)
                curveTo(4.5466f, 0.0f, 1.75f, 2.8084f, 1.75f, 6.2692f)
                curveTo(1.75f, 8.6408f, 2.868f, 10.7526f, 4.1003f, 12.3655f)
                curveTo(5.3368f, 13.9839f, 6.727f, 15.1509f, 7.3584f, 15.6433f)
                curveTo(7.7385f, 15.9397f, 8.2615f, 15.9397f, 8.6416f, 15.6433f)
                curveTo(9.273f, 15.1509f, 10.6632f, 13.9839f, 11.8997f, 12.3655f)
                curveTo(13.132f, 10.7526f, 14.25f, 8.6408f, 14.25f, 6.2692f)
                curveTo(14.25f, 2.8084f, 11.4534f, 0.0f, 8.0f, 0.0f)
                close()
                // Inner hole, offset 1 unit in at the top and sides (y 1.0, x 2.75 and 13.25),
                // ending in its own tip at y 14.8656.
                moveTo(2.75f, 6.2692f)
                curveTo(2.75f, 3.3575f, 5.1021f, 1.0f, 8.0f, 1.0f)
                curveTo(10.8979f, 1.0f, 13.25f, 3.3575f, 13.25f, 6.2692f)
                curveTo(13.25f, 8.3292f, 12.2738f, 10.2287f, 11.105f, 11.7584f)
                curveTo(9.9404f, 13.2828f, 8.6227f, 14.3899f, 8.0267f, 14.8547f)
                curveTo(8.0145f, 14.8642f, 8.0054f, 14.8656f, 8.0f, 14.8656f)
                curveTo(7.9946f, 14.8656f, 7.9855f, 14.8642f, 7.9733f, 14.8547f)
                curveTo(7.3773f, 14.3899f, 6.0596f, 13.2828f, 4.895f, 11.7584f)
                curveTo(3.7262f, 10.2287f, 2.75f, 8.3292f, 2.75f, 6.2692f)
                close()
            }
        }.build()
}
