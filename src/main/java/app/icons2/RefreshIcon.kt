/*
 * Builds a 16-by-16 vector image from two filled paths in one tint, each a curved band ending in a
 * right-angle corner. icon() meets IconProvider through buildIcon()'s default tint, which reads
 * LocalIconColors from the composition, so both run only inside a composable. Stroke is null, so
 * the stroke settings have no visible effect.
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

class RefreshIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = buildIcon()

    @Composable
    fun buildIcon(
        tint: Color = LocalIconColors.current.primary,
    ): ImageVector = ImageVector.Builder(
        name = "Refresh",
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
                // First path: a corner in the top right, spanning x 14.166 to 15.166 and y 0.5 to
                // 6, joined to an arc that sweeps left over the top.
                moveTo(14.166f, 0.5f)
                verticalLineTo(3.9539f)
                curveTo(12.8482f, 1.9494f, 10.5787f, 0.625f, 7.9991f, 0.625f)
                // The band is one unit thick: on the line y 7.375 its outer edge ends at x 0.6504
                // and its inner edge starts at x 1.6545.
                curveTo(4.1366f, 0.625f, 0.9676f, 3.5944f, 0.6504f, 7.375f)
                horizontalLineTo(1.6545f)
                curveTo(1.9686f, 4.1475f, 4.6893f, 1.625f, 7.9991f, 1.625f)
                curveTo(10.4346f, 1.625f, 12.552f, 2.9908f, 13.6256f, 5f)
                // A one-unit bar from x 9.6659 to the corner, between y 5 and 6, forms the
                // horizontal arm. The next curve rounds the corner with radius 0.5, since 14.9421
                // minus 14.666 is 0.5523 times 0.5.
                lineTo(9.6659f, 5f)
                verticalLineTo(6f)
                lineTo(14.666f, 6f)
                curveTo(14.9421f, 6f, 15.166f, 5.7761f, 15.166f, 5.5f)
                verticalLineTo(0.5f)
                horizontalLineTo(14.166f)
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
                // The second path is close to the first turned half a turn about (8, 8). For
                // example, the corner point (15.166, 5.5) maps to (0.834, 10.5), and this path
                // uses (0.8326, 10.5).
                moveTo(1.8326f, 12.0461f)
                lineTo(1.8326f, 15.5f)
                lineTo(0.8326f, 15.5f)
                lineTo(0.8326f, 10.5f)
                curveTo(0.8326f, 10.2239f, 1.0565f, 10f, 1.3326f, 10f)
                horizontalLineTo(6.3326f)
                verticalLineTo(11f)
                horizontalLineTo(2.373f)
                curveTo(3.4466f, 13.0092f, 5.564f, 14.375f, 7.9994f, 14.375f)
                curveTo(11.3093f, 14.375f, 14.03f, 11.8525f, 14.344f, 8.625f)
                horizontalLineTo(15.3482f)
                curveTo(15.0309f, 12.4056f, 11.8619f, 15.375f, 7.9994f, 15.375f)
                curveTo(5.4198f, 15.375f, 3.1504f, 14.0506f, 1.8326f, 12.0461f)
                close()
            }
        }
    }.build()
}
