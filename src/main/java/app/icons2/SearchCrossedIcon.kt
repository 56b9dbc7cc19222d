/*
 * Builds a 16-by-16 vector image in one tint from three filled paths: a diagonal bar, and a ring
 * with a handle that is split into two pieces so a gap opens around the bar. icon() meets
 * IconProvider through buildIcon()'s default tint from LocalIconColors, so both run only inside a
 * composable. With stroke null, only the fills are drawn.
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
import app.icons.core.IconProvider
import bridge.LocalIconColors

class SearchCrossedIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = buildIcon()

    @Composable
    fun buildIcon(
        tint: Color = LocalIconColors.current.primary,
    ): ImageVector = ImageVector.Builder(
        name = "SearchCrossed",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).apply {
        group {
            path(
                fill = SolidColor(tint),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The bar runs from near (0.15, 13.65) to (14.35, 0.85). Each end is cut by
                // offsets of 0.7071 in x and y, which makes the bar one unit wide.
                moveTo(0.8536f, 14.3532f)
                lineTo(14.3523f, 0.8546f)
                lineTo(13.6452f, 0.1475f)
                lineTo(0.1465f, 13.6461f)
                lineTo(0.8536f, 14.3532f)
                close()
            }

            path(
                fill = SolidColor(tint),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Upper-left ring piece about the centre (7.225, 7.2247), with outer radius 6.125
                // (7.225 minus 1.1) and inner radius 5.125, so it is one unit thick. Each ring
                // piece is its own closed band, so NonZero needs no hole.
                moveTo(7.225f, 1.0997f)
                curveTo(8.3659f, 1.0997f, 9.434f, 1.4116f, 10.3486f, 1.9548f)
                // The straight ends of this piece lie on x plus y of about 12.30, while the bar's
                // near edge lies on about 13.79, leaving a gap of roughly 1.05 units.
                lineTo(9.614f, 2.6894f)
                curveTo(8.9007f, 2.3128f, 8.0878f, 2.0997f, 7.225f, 2.0997f)
                curveTo(4.3946f, 2.0997f, 2.1f, 4.3942f, 2.1f, 7.2247f)
                curveTo(2.1f, 8.0874f, 2.3132f, 8.9003f, 2.6897f, 9.6137f)
                lineTo(1.9552f, 10.3482f)
                curveTo(1.412f, 9.4336f, 1.1f, 8.3656f, 1.1f, 7.2247f)
                curveTo(1.1f, 3.8419f, 3.8423f, 1.0997f, 7.225f, 1.0997f)
                close()
            }

            path(
                fill = SolidColor(tint),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The lower-right ring piece starts on x plus y of about 16.55, about 0.95 units
                // past the bar's far edge at 15.21, then continues into the handle.
                moveTo(4.0703f, 12.4758f)
                lineTo(4.8035f, 11.7426f)
                curveTo(5.5246f, 12.1299f, 6.3492f, 12.3497f, 7.225f, 12.3497f)
                curveTo(10.0555f, 12.3497f, 12.35f, 10.0551f, 12.35f, 7.2247f)
                curveTo(12.35f, 6.3488f, 12.1303f, 5.5242f, 11.743f, 4.8031f)
                lineTo(12.4762f, 4.0699f)
                curveTo(13.0309f, 4.9913f, 13.35f, 6.0707f, 13.35f, 7.2247f)
                curveTo(13.35f, 8.736f, 12.8026f, 10.1196f, 11.8953f, 11.1878f)
                // The handle runs at 45 degrees out to (15.6036, 14.8961), is one unit wide, and
                // returns along the ring's lower edge.
                lineTo(15.6036f, 14.8961f)
                lineTo(14.8965f, 15.6032f)
                lineTo(11.1882f, 11.8949f)
                curveTo(10.1199f, 12.8022f, 8.7364f, 13.3497f, 7.225f, 13.3497f)
                curveTo(6.0711f, 13.3497f, 4.9917f, 13.0306f, 4.0703f, 12.4758f)
                close()
            }
        }
    }.build()
}
