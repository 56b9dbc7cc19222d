/*
 * Builds a 16-by-16 vector image from two filled paths in one tint. icon() meets IconProvider by
 * calling buildIcon() with its default tint, which is read from LocalIconColors in the current
 * composition, so both must run inside a composable.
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

class NotificationIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = buildIcon()

    /**
     * Passing a tint recolours both paths. The 16-unit viewport equals the 16.dp default size, so
     * one path unit is one dp at that size.
     */
    @Composable
    fun buildIcon(
        tint: Color = LocalIconColors.current.primary,
    ): ImageVector = ImageVector.Builder(
        name = "Notification",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).apply {
        group {
            // Stroke is null, so only the fill is drawn and the stroke width, cap, join and miter
            // settings have no visible effect.
            path(
                fill = SolidColor(tint),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline: a curved top, sides down to y 11.8077, a base bar one unit deep
                // from x 0.6152 to 15.3845, and a stem one unit wide rising to y 0.
                moveTo(8.4999f, 1.9843f)
                curveTo(11.2605f, 2.2367f, 13.4229f, 4.5581f, 13.4229f, 7.3846f)
                verticalLineTo(11.8077f)
                horizontalLineTo(15.3845f)
                verticalLineTo(12.8077f)
                horizontalLineTo(0.6152f)
                verticalLineTo(11.8077f)
                horizontalLineTo(2.5768f)
                verticalLineTo(7.3846f)
                curveTo(2.5768f, 4.5581f, 4.7391f, 2.2366f, 7.4998f, 1.9843f)
                verticalLineTo(0f)
                horizontalLineTo(8.4999f)
                verticalLineTo(1.9843f)
                close()
                // EvenOdd turns this inner subpath into a hole, leaving walls 13.4229 minus
                // 12.4229, or one unit, thick.
                moveTo(12.4229f, 7.3846f)
                verticalLineTo(11.8077f)
                horizontalLineTo(3.5768f)
                verticalLineTo(7.3846f)
                curveTo(3.5768f, 4.9418f, 5.5571f, 2.9615f, 7.9998f, 2.9615f)
                curveTo(10.4426f, 2.9615f, 12.4229f, 4.9418f, 12.4229f, 7.3846f)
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
                // A separate curved band below the base bar, spanning x 5.2383 to 10.7614. At x 8
                // its outer and inner curves reach about y 15.68 and 14.68, one unit apart.
                moveTo(5.2383f, 14.5538f)
                lineTo(5.7306f, 14.9231f)
                curveTo(7.0753f, 15.9316f, 8.9243f, 15.9316f, 10.2691f, 14.9231f)
                lineTo(10.7614f, 14.5538f)
                lineTo(10.1614f, 13.7538f)
                lineTo(9.6691f, 14.1231f)
                curveTo(8.6799f, 14.865f, 7.3198f, 14.865f, 6.3306f, 14.1231f)
                lineTo(5.8383f, 13.7538f)
                lineTo(5.2383f, 14.5538f)
                close()
            }
        }
    }.build()
}
