/*
 * Draws a 16 by 16 dp stopwatch with a lightning bolt on its face as a one-color Compose
 * ImageVector. icon() calls buildTimer, which reads its default color from LocalIconColors and
 * must run in composition. Two filled paths share that color inside a transform-free group. The
 * bolt comes first, then the stopwatch body, whose even-odd fill leaves the face hollow. The bolt
 * lies wholly inside that hollow, so the two shapes never overlap.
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

class TimerIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        // No color is passed, so the current primary icon color is used.
        return buildTimer()
    }
    @Composable
    fun buildTimer(
        color: Color = LocalIconColors.current.primary
    ): ImageVector {
        return ImageVector.Builder(
                "Timer",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f
            ).apply {
                group {
                // The bolt is a single closed contour, so the path builder's default fill type
                // gives the same result even-odd would.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                // The bolt runs from its top point (7.3866, 4.9185) down to a crossbar between y
                // 8.65 and 9.65, then on to its bottom tip near (8.3057, 13.3893); each pair of
                // parallel slanted edges is 1 unit apart.
                moveTo(7.3866f, 4.9185f)
                lineTo(5.6558f, 8.9569f)
                curveTo(5.5896f, 9.1114f, 5.6054f, 9.2888f, 5.698f, 9.4291f)
                curveTo(5.7905f, 9.5694f, 5.9473f, 9.6539f, 6.1154f, 9.6539f)
                horizontalLineTo(8.8187f)
                lineTo(7.3866f, 12.9954f)
                lineTo(8.3057f, 13.3893f)
                lineTo(10.0365f, 9.3508f)
                curveTo(10.1027f, 9.1964f, 10.0869f, 9.0189f, 9.9943f, 8.8786f)
                curveTo(9.9018f, 8.7383f, 9.745f, 8.6539f, 9.5769f, 8.6539f)
                horizontalLineTo(6.8737f)
                lineTo(8.3057f, 5.3124f)
                lineTo(7.3866f, 4.9185f)
                close()
                }
                // Even-odd fill lets the inner circle in the second contour cut out the face.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                // Stopwatch icon
                moveTo(4.9615f, 1.0f)
                // Outer contour: a crown bar from y 0 to 1, a 1-unit stem down to y 2.3257, two
                // short 45-degree side stubs, and a circle of radius 6.8461 centred at (7.8461,
                // 9.1539).
                horizontalLineTo(7.3462f)
                verticalLineTo(2.3257f)
                curveTo(5.8316f, 2.435f, 4.4536f, 3.037f, 3.3716f, 3.9722f)
                lineTo(2.4305f, 3.0311f)
                lineTo(1.7234f, 3.7382f)
                lineTo(2.6645f, 4.6793f)
                curveTo(1.6273f, 5.8793f, 1.0f, 7.4433f, 1.0f, 9.1539f)
                curveTo(1.0f, 12.9349f, 4.0651f, 16.0f, 7.8461f, 16.0f)
                curveTo(11.6272f, 16.0f, 14.6923f, 12.9349f, 14.6923f, 9.1539f)
                curveTo(14.6923f, 7.4433f, 14.065f, 5.8793f, 13.0278f, 4.6793f)
                lineTo(13.9689f, 3.7382f)
                lineTo(13.2618f, 3.0311f)
                lineTo(12.3207f, 3.9722f)
                curveTo(11.2387f, 3.037f, 9.8607f, 2.435f, 8.3462f, 2.3257f)
                verticalLineTo(1.0f)
                horizontalLineTo(10.7308f)
                verticalLineTo(0.0f)
                horizontalLineTo(4.9615f)
                verticalLineTo(1.0f)
                close()

                // Inner circle with the same centre and radius 5.8461, so the rim is 1 unit thick
                // and the face from y 3.3077 to 15 stays empty for the bolt.
                moveTo(2.0f, 9.1539f)
                curveTo(2.0f, 5.9251f, 4.6174f, 3.3077f, 7.8461f, 3.3077f)
                curveTo(11.0749f, 3.3077f, 13.6923f, 5.9251f, 13.6923f, 9.1539f)
                curveTo(13.6923f, 12.3826f, 11.0749f, 15.0f, 7.8461f, 15.0f)
                curveTo(4.6174f, 15.0f, 2.0f, 12.3826f, 2.0f, 9.1539f)
                close()
                }
                }
            }
                .build()
    }
}
