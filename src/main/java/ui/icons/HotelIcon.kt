/*
 * Supplies a 16 by 16 dp vector image through IconProvider, drawn on a 16-unit viewport so one
 * path unit equals one dp at default size. icon() hands off to createHotelIcon, whose default tint
 * is read from LocalIconColors during composition, so both must run inside a composable. Every
 * path is filled with that one solid color and none is stroked: three plain rectangles come first,
 * then one even-odd path whose inner subpaths cut holes in its outer outline. Nothing is
 * remembered, so each call builds a new ImageVector.
 */
package ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors
import app.icons.core.IconProvider

class HotelIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        // No tint is passed, so the color is LocalIconColors.current.primary at the point in
        // composition where icon() is called.
        return createHotelIcon()
    }

    /**
     * tint defaults to LocalIconColors.current.primary, read during composition, so getIcon()
     * follows the color that local provides. Passing tint overrides it.
     */
    @Composable
    fun createHotelIcon(tint: Color = LocalIconColors.current.primary): ImageVector =
        ImageVector.Builder(
            name = "Hotel",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // With an empty clip path the group applies no clipping; it only collects the four
            // paths, painted in the order written.
            group(
                clipPathData = EmptyPath
            ) {
                // First rectangle: x 6.3461 to 9.6538 and y 2.8077 to 3.8077, about 3.31 units
                // wide and exactly 1 tall. Since stroke is null, the stroke width, cap, join and
                // miter settings have no visible effect.
                path(
                    fill = SolidColor(tint),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(6.3461f, 2.8077f)
                    lineTo(6.3461f, 3.8077f)
                    lineTo(9.6538f, 3.8077f)
                    verticalLineTo(2.8077f)
                    lineTo(6.3461f, 2.8077f)
                    close()
                }
                // Second rectangle, x 5.7692 to 10.2308 (4.4616 wide) by y 5.1154 to 6.1154.
                path(
                    fill = SolidColor(tint),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(5.7692f, 5.1154f)
                    lineTo(10.2308f, 5.1154f)
                    verticalLineTo(6.1154f)
                    lineTo(5.7692f, 6.1154f)
                    verticalLineTo(5.1154f)
                    close()
                }
                // Third rectangle, same x span as the second, y 7.4231 to 8.4231; tracing it down
                // first instead of right changes nothing for one closed shape.
                path(
                    fill = SolidColor(tint),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(5.7692f, 7.4231f)
                    verticalLineTo(8.4231f)
                    lineTo(10.2308f, 8.4231f)
                    verticalLineTo(7.4231f)
                    lineTo(5.7692f, 7.4231f)
                    close()
                }
                // EvenOdd paints a point only when it is enclosed an odd number of times. The
                // outer outline surrounds all four inner subpaths and none of them overlap, so
                // each is enclosed twice and left as a hole. The three earlier rectangles lie
                // inside the first hole and belong to other paths, so they stay visible there.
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
                    // Outer outline: a top block from x 3.4615 to 12.5385 starting at y 0.5,
                    // widening at y 5.1154 to the full 0 to 16, with the bottom at y 15.3462.
                    // Corners are cubic curves of radius 1.0769, e.g. from (4.5385, 0.5) to
                    // (3.4615, 1.5769).
                    moveTo(4.5385f, 0.5f)
                    curveTo(3.9437f, 0.5f, 3.4615f, 0.9822f, 3.4615f, 1.5769f)
                    verticalLineTo(5.1154f)
                    horizontalLineTo(1.0769f)
                    curveTo(0.4822f, 5.1154f, 0.0f, 5.5975f, 0.0f, 6.1923f)
                    verticalLineTo(14.2692f)
                    curveTo(0.0f, 14.864f, 0.4822f, 15.3462f, 1.0769f, 15.3462f)
                    // The bottom edge steps through x 6.2663, 6.2692, 9.7308 and 9.7337, all at y
                    // 15.3462, so it stays one straight line.
                    horizontalLineTo(6.2663f)
                    lineTo(6.2692f, 15.3462f)
                    horizontalLineTo(9.7308f)
                    lineTo(9.7337f, 15.3462f)
                    horizontalLineTo(14.9231f)
                    curveTo(15.5178f, 15.3462f, 16.0f, 14.864f, 16.0f, 14.2692f)
                    verticalLineTo(6.1923f)
                    curveTo(16.0f, 5.5975f, 15.5178f, 5.1154f, 14.9231f, 5.1154f)
                    horizontalLineTo(12.5385f)
                    verticalLineTo(1.5769f)
                    curveTo(12.5385f, 0.9822f, 12.0563f, 0.5f, 11.4615f, 0.5f)
                    horizontalLineTo(4.5385f)
                    close()
                    // First hole: the top block's inside, 1 unit in from its outline, minus a
                    // notch from x 5.7692 to 10.2308 below y 9.7308 that stays painted.
                    moveTo(10.2308f, 14.3462f)
                    horizontalLineTo(11.4615f)
                    curveTo(11.504f, 14.3462f, 11.5385f, 14.3117f, 11.5385f, 14.2692f)
                    verticalLineTo(1.5769f)
                    curveTo(11.5385f, 1.5344f, 11.504f, 1.5f, 11.4615f, 1.5f)
                    horizontalLineTo(4.5385f)
                    curveTo(4.496f, 1.5f, 4.4615f, 1.5344f, 4.4615f, 1.5769f)
                    verticalLineTo(14.2692f)
                    curveTo(4.4615f, 14.3117f, 4.496f, 14.3462f, 4.5385f, 14.3462f)
                    horizontalLineTo(5.7692f)
                    verticalLineTo(10.2308f)
                    curveTo(5.7692f, 9.9546f, 5.9931f, 9.7308f, 6.2692f, 9.7308f)
                    horizontalLineTo(9.7308f)
                    curveTo(10.0069f, 9.7308f, 10.2308f, 9.9546f, 10.2308f, 10.2308f)
                    verticalLineTo(14.3462f)
                    close()
                    // Second hole: x 6.7692 to 9.2308 by y 10.7308 to 14.3462, 1 unit inside the
                    // notch, so the notch shows as a frame of 1-unit walls.
                    moveTo(9.2308f, 14.3462f)
                    horizontalLineTo(6.7692f)
                    verticalLineTo(10.7308f)
                    horizontalLineTo(9.2308f)
                    verticalLineTo(14.3462f)
                    close()
                    // Third hole: the left side part from x 1 to about 3.46, minus two tabs from x
                    // 1 to 2.1539 at y 7.4231 to 8.4231 and 9.7308 to 10.7308, which stay painted
                    // as short bars joined to the outer wall.
                    moveTo(1.0769f, 6.1154f)
                    horizontalLineTo(3.4615f)
                    verticalLineTo(14.2692f)
                    curveTo(3.4615f, 14.2951f, 3.4625f, 14.3208f, 3.4642f, 14.3462f)
                    horizontalLineTo(1.0769f)
                    curveTo(1.0344f, 14.3462f, 1.0f, 14.3117f, 1.0f, 14.2692f)
                    verticalLineTo(10.7308f)
                    horizontalLineTo(2.1539f)
                    lineTo(2.1539f, 9.7308f)
                    horizontalLineTo(1.0f)
                    verticalLineTo(8.4231f)
                    horizontalLineTo(2.1539f)
                    lineTo(2.1539f, 7.4231f)
                    horizontalLineTo(1.0f)
                    verticalLineTo(6.1923f)
                    curveTo(1.0f, 6.1498f, 1.0344f, 6.1154f, 1.0769f, 6.1154f)
                    close()
                    // Fourth hole mirrors the third about x 8: 16 minus 3.4642 gives 12.5358, and
                    // its tabs run from x 13.8462 to 15.
                    moveTo(14.9231f, 14.3462f)
                    horizontalLineTo(12.5358f)
                    curveTo(12.5375f, 14.3208f, 12.5385f, 14.2951f, 12.5385f, 14.2692f)
                    verticalLineTo(6.1154f)
                    horizontalLineTo(14.9231f)
                    curveTo(14.9656f, 6.1154f, 15.0f, 6.1498f, 15.0f, 6.1923f)
                    verticalLineTo(7.4231f)
                    lineTo(13.8462f, 7.4231f)
                    verticalLineTo(8.4231f)
                    lineTo(15.0f, 8.4231f)
                    verticalLineTo(9.7308f)
                    lineTo(13.8462f, 9.7308f)
                    verticalLineTo(10.7308f)
                    lineTo(15.0f, 10.7308f)
                    verticalLineTo(14.2692f)
                    curveTo(15.0f, 14.3117f, 14.9656f, 14.3462f, 14.9231f, 14.3462f)
                    close()
                }
            }
        }.build()
}
