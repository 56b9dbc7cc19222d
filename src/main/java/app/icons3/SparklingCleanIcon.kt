/*
 * Draws three hollow four-pointed sparkles in a 16×16 ImageVector, all filled in one color: a
 * large one at the top left, a smaller one at the bottom centre and one at the right. icon()
 * forwards to build(), which reads the default color from LocalIconColors during composition.
 * build() then makes three path node lists and adds them straight to the builder, with no group.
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
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors
import app.icons.core.IconProvider

/**
 * Holds no state; each call to icon() builds a fresh ImageVector.
 */
class SparklingCleanIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = build()

    /**
     * The default is read from LocalIconColors, so calling build() without an argument needs
     * composition. An explicit color must be the packed Color bits as a Long, which each fill
     * turns back into a Color with toULong().
     */
    @Composable fun build(
        color: Long = LocalIconColors.current.primary.value.toLong()
    ): ImageVector {
        // Largest sparkle, centred at (4.5714, 4.5714) and spanning 0 to 9.1429 on both axes. The
        // outer contour joins four concave curves with flat tips 1.1429 wide; for example, the top
        // tip runs from x=4.0 to x=5.1429 at y=0. The inner contour is a smaller star whose points
        // lie 2.2131 from the centre (4.5714 − 2.3584).
        val path1 = PathBuilder()
            .moveTo(4.0f, 0.0f)
            .curveTo(4.0f, 2.2091f, 2.2091f, 4.0f, 0.0f, 4.0f)
            .lineTo(0.0f, 5.1429f)
            .curveTo(2.2091f, 5.1429f, 4.0f, 6.9337f, 4.0f, 9.1429f)
            .horizontalLineTo(5.1429f)
            .curveTo(5.1429f, 6.9337f, 6.9337f, 5.1429f, 9.1429f, 5.1429f)
            .lineTo(9.1429f, 4.0f)
            .curveTo(6.9337f, 4.0f, 5.1429f, 2.2091f, 5.1429f, 0.0f)
            .horizontalLineTo(4.0f)
            .close()
            .moveTo(4.5714f, 2.3584f)
            .curveTo(4.0816f, 3.3059f, 3.3059f, 4.0816f, 2.3584f, 4.5714f)
            .curveTo(3.3059f, 5.0612f, 4.0816f, 5.837f, 4.5714f, 6.7845f)
            .curveTo(5.0612f, 5.837f, 5.837f, 5.0612f, 6.7845f, 4.5714f)
            .curveTo(5.837f, 4.0816f, 5.0612f, 3.3059f, 4.5714f, 2.3584f)
            .close()
            .nodes

        // Bottom sparkle, centred at (8, 12) and spanning x 4–12 and y 8–16, with tips one unit
        // wide. horizontalLineTo and verticalLineTo take absolute coordinates, so each changes
        // only one axis of the current point. The inner star's points lie 1.9364 from the centre
        // (8 − 6.0636).
        val path2 = PathBuilder()
            .moveTo(8.5f, 16.0f)
            .curveTo(8.5f, 14.067f, 10.067f, 12.5f, 12.0f, 12.5f)
            .verticalLineTo(11.5f)
            .curveTo(10.067f, 11.5f, 8.5f, 9.933f, 8.5f, 8.0f)
            .horizontalLineTo(7.5f)
            .curveTo(7.5f, 9.933f, 5.933f, 11.5f, 4.0f, 11.5f)
            .verticalLineTo(12.5f)
            .curveTo(5.933f, 12.5f, 7.5f, 14.067f, 7.5f, 16.0f)
            .horizontalLineTo(8.5f)
            .close()
            .moveTo(6.0636f, 12.0f)
            .curveTo(6.8927f, 12.4286f, 7.5714f, 13.1073f, 8.0f, 13.9364f)
            .curveTo(8.4286f, 13.1073f, 9.1073f, 12.4286f, 9.9364f, 12.0f)
            .curveTo(9.1073f, 11.5714f, 8.4286f, 10.8927f, 8.0f, 10.0636f)
            .curveTo(7.5714f, 10.8927f, 6.8927f, 11.5714f, 6.0636f, 12.0f)
            .close()
            .nodes

        // Right sparkle, centred at (12.5714, 6.8572) and spanning x 9.1429–16 and y
        // 3.4286–10.2857. Its left tip at x=9.1429 lies on the same vertical line as path1's right
        // tip, but at heights 6.3572–7.3572 rather than 4.0–5.1429.
        val path3 = PathBuilder()
            .moveTo(13.0714f, 10.2857f)
            .lineTo(13.0714f, 10.2821f)
            .curveTo(13.0734f, 8.6664f, 14.3838f, 7.3572f, 16.0f, 7.3572f)
            .lineTo(16.0f, 6.3572f)
            .curveTo(14.3826f, 6.3572f, 13.0714f, 5.046f, 13.0714f, 3.4286f)
            .horizontalLineTo(12.0714f)
            .curveTo(12.0714f, 5.046f, 10.7603f, 6.3572f, 9.1429f, 6.3572f)
            .verticalLineTo(7.3572f)
            .curveTo(10.7591f, 7.3572f, 12.0695f, 8.6664f, 12.0714f, 10.2821f)
            .lineTo(12.0714f, 10.2857f)
            .horizontalLineTo(13.0714f)
            .close()
            .moveTo(12.5714f, 5.348f)
            .curveTo(12.2172f, 5.9794f, 11.6936f, 6.5029f, 11.0623f, 6.8572f)
            .curveTo(11.6936f, 7.2114f, 12.2172f, 7.735f, 12.5714f, 8.3663f)
            .curveTo(12.9256f, 7.735f, 13.4492f, 7.2114f, 14.0806f, 6.8572f)
            .curveTo(13.4492f, 6.5029f, 12.9256f, 5.9794f, 12.5714f, 5.348f)
            .close()
            .nodes

        // A 16-unit viewport on a 16dp default size maps one path unit to 1dp.
        return ImageVector.Builder(
            name = "SparklingClean",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Every path here uses EvenOdd, so each inner star is cut out of its outer star and
            // only an outline band is painted. No stroke brush is given, so the stroke settings
            // draw nothing.
            addPath(pathData = path1, fill = SolidColor(Color(color.toULong())), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd)
            addPath(pathData = path2, fill = SolidColor(Color(color.toULong())), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd)
            // Each fill builds its own SolidColor from the same color value at fillAlpha 1, so all
            // three sparkles match.
            addPath(pathData = path3, fill = SolidColor(Color(color.toULong())), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd)
        }.build()
    }
}
