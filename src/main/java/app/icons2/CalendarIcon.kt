/*
 * Builds a 16 by 16 single-color vector icon: a frame with rounded corners and two tabs rising
 * above its top edge, a hollow band across the top, and a three-by-two grid of small rounded
 * squares in the body. icon() from IconProvider delegates to createCalendarIcon, whose default
 * color comes from the LocalIconColors composition local, so both must be called during
 * composition. The six squares are separate nonzero-filled paths; the frame is one even-odd path
 * whose inner subpaths punch out the band and body holes. A new ImageVector is built on every
 * call.
 */
package app.icons2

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

class CalendarIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = createCalendarIcon()

    /**
     * The color parameter overrides the primary color for every path at once, since all seven
     * fills use the same SolidColor.
     */
    @Composable
    fun createCalendarIcon(
        iconColor: Color = LocalIconColors.current.primary // Use the default color
    ): ImageVector {
        // A 16-unit viewport at 16 dp gives one unit per dp; the frame reaches the viewport edges
        // at 0 and 16 on both axes.
        return ImageVector.Builder(
            name = "Calendar",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Identity transforms and an empty clip path, so the coordinates below apply
            // unchanged.
            group(
                clipPathData = EmptyPath,
                name = "",
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
            ) {
                // Middle square of the upper row. Squares are about 2.154 wide and 2.148 tall;
                // columns start at x = 2.8846, 6.9231 and 10.9615, rows at y = 6.963 and 10.9815,
                // so the middle column centers on x = 8.0, the middle of the viewport.
                path(
                    fill = SolidColor(iconColor),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Each corner is a quarter circle of radius 0.5 drawn as one cubic: the
                    // control points sit 0.2762 from the corner, 0.5523 times the radius, the
                    // usual Bézier circle approximation.
                    moveTo(7.4231f, 6.963f)
                    curveTo(7.1469f, 6.963f, 6.9231f, 7.1868f, 6.9231f, 7.463f)
                    verticalLineTo(8.6111f)
                    curveTo(6.9231f, 8.8872f, 7.1469f, 9.1111f, 7.4231f, 9.1111f)
                    horizontalLineTo(8.5769f)
                    curveTo(8.8531f, 9.1111f, 9.0769f, 8.8872f, 9.0769f, 8.6111f)
                    verticalLineTo(7.463f)
                    curveTo(9.0769f, 7.1868f, 8.8531f, 6.963f, 8.5769f, 6.963f)
                    horizontalLineTo(7.4231f)
                    close()
                }

                // Same square shifted down 4.0185 (10.9815 − 6.963) into the lower row.
                path(
                    fill = SolidColor(iconColor),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(7.4231f, 10.9815f)
                    curveTo(7.1469f, 10.9815f, 6.9231f, 11.2054f, 6.9231f, 11.4815f)
                    verticalLineTo(12.6297f)
                    curveTo(6.9231f, 12.9058f, 7.1469f, 13.1297f, 7.4231f, 13.1297f)
                    horizontalLineTo(8.5769f)
                    curveTo(8.8531f, 13.1297f, 9.0769f, 12.9058f, 9.0769f, 12.6297f)
                    verticalLineTo(11.4815f)
                    curveTo(9.0769f, 11.2054f, 8.8531f, 10.9815f, 8.5769f, 10.9815f)
                    horizontalLineTo(7.4231f)
                    close()
                }

                // Right column, upper row: the middle square moved right by 4.0384 (10.9615 −
                // 6.9231).
                path(
                    fill = SolidColor(iconColor),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(11.4615f, 6.963f)
                    curveTo(11.1854f, 6.963f, 10.9615f, 7.1868f, 10.9615f, 7.463f)
                    verticalLineTo(8.6111f)
                    curveTo(10.9615f, 8.8872f, 11.1854f, 9.1111f, 11.4615f, 9.1111f)
                    horizontalLineTo(12.6154f)
                    curveTo(12.8915f, 9.1111f, 13.1154f, 8.8872f, 13.1154f, 8.6111f)
                    verticalLineTo(7.463f)
                    curveTo(13.1154f, 7.1868f, 12.8915f, 6.963f, 12.6154f, 6.963f)
                    horizontalLineTo(11.4615f)
                    close()
                }

                // Right column, lower row.
                path(
                    fill = SolidColor(iconColor),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(11.4615f, 10.9815f)
                    curveTo(11.1854f, 10.9815f, 10.9615f, 11.2054f, 10.9615f, 11.4815f)
                    verticalLineTo(12.6297f)
                    curveTo(10.9615f, 12.9058f, 11.1854f, 13.1297f, 11.4615f, 13.1297f)
                    horizontalLineTo(12.6154f)
                    curveTo(12.8915f, 13.1297f, 13.1154f, 12.9058f, 13.1154f, 12.6297f)
                    verticalLineTo(11.4815f)
                    curveTo(13.1154f, 11.2054f, 12.8915f, 10.9815f, 12.6154f, 10.9815f)
                    horizontalLineTo(11.4615f)
                    close()
                }

                // Left column, upper row: 6.9231 − 2.8846 = 4.0385 to the left of the middle
                // square.
                path(
                    fill = SolidColor(iconColor),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(3.3846f, 6.963f)
                    curveTo(3.1085f, 6.963f, 2.8846f, 7.1868f, 2.8846f, 7.463f)
                    verticalLineTo(8.6111f)
                    curveTo(2.8846f, 8.8872f, 3.1085f, 9.1111f, 3.3846f, 9.1111f)
                    horizontalLineTo(4.5385f)
                    curveTo(4.8146f, 9.1111f, 5.0385f, 8.8872f, 5.0385f, 8.6111f)
                    verticalLineTo(7.463f)
                    curveTo(5.0385f, 7.1868f, 4.8146f, 6.963f, 4.5385f, 6.963f)
                    horizontalLineTo(3.3846f)
                    close()
                }

                // Left column, lower row.
                path(
                    fill = SolidColor(iconColor),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(3.3846f, 10.9815f)
                    curveTo(3.1085f, 10.9815f, 2.8846f, 11.2054f, 2.8846f, 11.4815f)
                    verticalLineTo(12.6297f)
                    curveTo(2.8846f, 12.9058f, 3.1085f, 13.1297f, 3.3846f, 13.1297f)
                    horizontalLineTo(4.5385f)
                    curveTo(4.8146f, 13.1297f, 5.0385f, 12.9058f, 5.0385f, 12.6297f)
                    verticalLineTo(11.4815f)
                    curveTo(5.0385f, 11.2054f, 4.8146f, 10.9815f, 4.5385f, 10.9815f)
                    horizontalLineTo(3.3846f)
                    close()
                }

                // Even-odd turns each inner subpath into a hole where it lies inside the outer
                // outline; only regions covered an odd number of times are filled, so the winding
                // direction of each subpath does not matter.
                path(
                    fill = SolidColor(iconColor),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Outer outline, traced from the right tab: a rectangle from y = 1.2222 to 16
                    // with corner radius 2.7991 (4.0213 − 1.2222), plus two 1-unit-wide tabs
                    // rising to y = 0 at x 4.0385 to 5.0385 and 10.9615 to 11.9615.
                    moveTo(11.9615f, 1.2222f)
                    horizontalLineTo(13.2009f)
                    curveTo(14.7468f, 1.2222f, 16.0f, 2.4754f, 16.0f, 4.0213f)
                    lineTo(16.0f, 13.2008f)
                    curveTo(16.0f, 14.7467f, 14.7468f, 16.0f, 13.2009f, 16.0f)
                    lineTo(2.7991f, 16.0f)
                    curveTo(1.2532f, 16.0f, 0.0f, 14.7467f, 0.0f, 13.2008f)
                    verticalLineTo(4.0213f)
                    curveTo(0.0f, 2.4754f, 1.2532f, 1.2222f, 2.7991f, 1.2222f)
                    horizontalLineTo(4.0385f)
                    verticalLineTo(0.0f)
                    horizontalLineTo(5.0385f)
                    verticalLineTo(1.2222f)
                    lineTo(10.9615f, 1.2222f)
                    verticalLineTo(0.0f)
                    horizontalLineTo(11.9615f)
                    verticalLineTo(1.2222f)
                    close()
                    // Top band hole from y = 2.2222 to 4.6666, 1 unit inside the outer edge. Its
                    // outline dips down to y = 3.4444 around each tab column, so those 1 by 1.2222
                    // notches stay outside the hole and remain filled, carrying each tab down to
                    // 3.4444.
                    moveTo(4.0385f, 2.2222f)
                    verticalLineTo(3.4444f)
                    horizontalLineTo(5.0385f)
                    verticalLineTo(2.2222f)
                    lineTo(10.9615f, 2.2222f)
                    verticalLineTo(3.4444f)
                    horizontalLineTo(11.9615f)
                    verticalLineTo(2.2222f)
                    horizontalLineTo(13.2009f)
                    curveTo(14.1945f, 2.2222f, 15.0f, 3.0277f, 15.0f, 4.0213f)
                    verticalLineTo(4.6666f)
                    horizontalLineTo(1.0f)
                    verticalLineTo(4.0213f)
                    curveTo(1.0f, 3.0277f, 1.8055f, 2.2222f, 2.7991f, 2.2222f)
                    horizontalLineTo(4.0385f)
                    close()
                    // Body hole from y = 5.6666 to 15 and x = 1 to 15; the 1-unit gap above it,
                    // below the band, stays filled as a divider. The bottom corners use radius
                    // 1.7991, the outer 2.7991 minus the 1-unit border, so the border keeps an
                    // even width around the curve.
                    moveTo(1.0f, 5.6666f)
                    horizontalLineTo(15.0f)
                    lineTo(15.0f, 13.2008f)
                    curveTo(15.0f, 14.1945f, 14.1945f, 15.0f, 13.2009f, 15.0f)
                    lineTo(2.7991f, 15.0f)
                    curveTo(1.8055f, 15.0f, 1.0f, 14.1945f, 1.0f, 13.2008f)
                    lineTo(1.0f, 5.6666f)
                    close()
                }
            }
        }.build()
    }
}
