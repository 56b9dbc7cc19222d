/*
 * Builds a 16-by-16 vector image in one tint from a single path: a ring with a diagonal handle.
 * icon() meets IconProvider through buildIcon()'s default tint from LocalIconColors, so both run
 * only inside a composable. Stroke is null, so only the fill shows.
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

class SearchIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = buildIcon()

    @Composable
    fun buildIcon(
        tint: Color = LocalIconColors.current.primary,
    ): ImageVector = ImageVector.Builder(
        name = "Search",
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
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer circle about (6.7246, 6.7246) with radius 6.125. Each quarter is a cubic
                // whose control points sit 0.5523 times the radius from its ends, here 3.3827.
                moveTo(6.7246f, 0.5996f)
                curveTo(3.3419f, 0.5996f, 0.5996f, 3.3419f, 0.5996f, 6.7246f)
                curveTo(0.5996f, 10.1074f, 3.3419f, 12.8496f, 6.7246f, 12.8496f)
                curveTo(8.236f, 12.8496f, 9.6195f, 12.3022f, 10.6877f, 11.3948f)
                // The handle is part of the outer subpath, cut at 45 degrees, so its width is the
                // length of (0.7071, 0.7071), which is one unit.
                lineTo(14.3961f, 15.1032f)
                lineTo(15.1032f, 14.3961f)
                lineTo(11.3948f, 10.6877f)
                curveTo(12.3022f, 9.6195f, 12.8496f, 8.236f, 12.8496f, 6.7246f)
                curveTo(12.8496f, 3.3419f, 10.1074f, 0.5996f, 6.7246f, 0.5996f)
                close()
                // Inner circle of radius 5.125 on the same centre. EvenOdd makes it a hole,
                // leaving a ring one unit thick.
                moveTo(1.5996f, 6.7246f)
                curveTo(1.5996f, 3.8942f, 3.8942f, 1.5996f, 6.7246f, 1.5996f)
                curveTo(9.5551f, 1.5996f, 11.8496f, 3.8942f, 11.8496f, 6.7246f)
                curveTo(11.8496f, 9.5551f, 9.5551f, 11.8496f, 6.7246f, 11.8496f)
                curveTo(3.8942f, 11.8496f, 1.5996f, 9.5551f, 1.5996f, 6.7246f)
                close()
            }
        }
    }.build()
}
