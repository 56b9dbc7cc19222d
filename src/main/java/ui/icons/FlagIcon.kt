/*
 * Builds a 16 by 16 dp flag vector image, filled with one color that defaults to the primary icon
 * color from LocalIconColors. icon passes through to buildFlagVector with that default, and
 * callers can pass another color. The single path has two subpaths under even-odd fill: the
 * outline of the pole and flag, and a smaller flag shape inside it that becomes a hole. The flag
 * therefore draws as a band about one unit wide. Each call builds a new ImageVector.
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

class FlagIcon : IconProvider {
    /**
     * Takes the default color, so the icon follows the current LocalIconColors primary.
     */
    @Composable
    override fun icon(): ImageVector {
        return buildFlagVector()
    }

    @Composable
    fun buildFlagVector(color: Color = LocalIconColors.current.primary): ImageVector {
        // The viewport matches the 16 dp size, so one path unit is one dp at the default size.
        return ImageVector.Builder(
                name = "Flag",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f
            ).apply {
                // stroke is null, so the stroke settings here draw nothing; only the fill shows.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The pole runs from x 2 to 3 down the full height of 16.
                    moveTo(2.0f, 0.0f)
                    verticalLineTo(16.0f)
                    horizontalLineTo(3.0f)
                    lineTo(3.0f, 9.3648f)
                    // The bottom edge of the flag waves right from the pole to x 14.
                    curveTo(3.5764f, 8.966f, 4.3998f, 8.6923f, 5.5556f, 8.6923f)
                    curveTo(6.3596f, 8.6923f, 7.1063f, 8.8358f, 7.9047f, 8.9908f)
                    lineTo(7.9231f, 8.9944f)
                    curveTo(8.7045f, 9.1461f, 9.5369f, 9.3077f, 10.4444f, 9.3077f)
                    curveTo(11.0947f, 9.3077f, 11.7532f, 9.2261f, 12.3396f, 9.0574f)
                    curveTo(12.9194f, 8.8906f, 13.4669f, 8.6275f, 13.8548f, 8.2369f)
                    curveTo(13.9478f, 8.1433f, 14.0f, 8.0166f, 14.0f, 7.8846f)
                    // The outer right edge at x 14 runs from y 7.88 up to 1.12.
                    verticalLineTo(1.1154f)
                    curveTo(14.0f, 0.9128f, 13.8778f, 0.7303f, 13.6905f, 0.6531f)
                    curveTo(13.5033f, 0.5759f, 13.288f, 0.6193f, 13.1452f, 0.7631f)
                    // The top edge runs back left to the pole at y 1.44 and then up the pole to y
                    // 0.
                    curveTo(12.922f, 0.9879f, 12.5528f, 1.1863f, 12.0631f, 1.3272f)
                    curveTo(11.5801f, 1.4661f, 11.0164f, 1.5385f, 10.4444f, 1.5385f)
                    curveTo(9.6404f, 1.5385f, 8.8937f, 1.3949f, 8.0953f, 1.2399f)
                    lineTo(8.0769f, 1.2363f)
                    curveTo(7.2955f, 1.0847f, 6.4631f, 0.9231f, 5.5556f, 0.9231f)
                    curveTo(4.537f, 0.9231f, 3.6892f, 1.1111f, 3.0f, 1.4429f)
                    lineTo(3.0f, 0.0f)
                    horizontalLineTo(2.0f)
                    close()
                    // Second subpath: the inner flag, inset about one unit at the top, bottom and
                    // right. Its left side lies on the pole edge at x 3, and even-odd fill leaves
                    // it empty.
                    moveTo(3.0f, 2.5955f)
                    lineTo(3.0f, 8.2121f)
                    curveTo(3.6891f, 7.8803f, 4.537f, 7.6923f, 5.5556f, 7.6923f)
                    curveTo(6.4631f, 7.6923f, 7.2955f, 7.8539f, 8.0769f, 8.0056f)
                    lineTo(8.0953f, 8.0091f)
                    curveTo(8.8937f, 8.1641f, 9.6404f, 8.3077f, 10.4444f, 8.3077f)
                    curveTo(11.0164f, 8.3077f, 11.5801f, 8.2354f, 12.0631f, 8.0964f)
                    curveTo(12.4584f, 7.9827f, 12.7751f, 7.8315f, 13.0f, 7.6592f)
                    // The inner right edge at x 13 sits one unit inside the outer edge at 14.
                    verticalLineTo(2.0452f)
                    curveTo(12.79f, 2.1423f, 12.5673f, 2.2227f, 12.3396f, 2.2882f)
                    curveTo(11.7532f, 2.4569f, 11.0947f, 2.5385f, 10.4444f, 2.5385f)
                    curveTo(9.5369f, 2.5385f, 8.7045f, 2.3768f, 7.9231f, 2.2252f)
                    lineTo(7.9047f, 2.2216f)
                    curveTo(7.1063f, 2.0666f, 6.3596f, 1.9231f, 5.5556f, 1.9231f)
                    curveTo(4.3999f, 1.9231f, 3.5764f, 2.1968f, 3.0f, 2.5955f)
                    close()
                }
            }.build()
    }
}
