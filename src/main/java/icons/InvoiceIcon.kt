/*
 * Supplies a 40 by 40 dp vector image through the IconProvider contract: icon() delegates to
 * buildInvoiceIcon(), which adds four filled paths to one ImageVector.Builder and returns the
 * built vector. Three thin bars sit inside a rounded outline whose hollow interior and corner flap
 * come from even-odd filling. No state is kept between calls.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider

class InvoiceIcon: IconProvider {

    /**
     * Each call runs the builder again and returns a new ImageVector.
     */
    @Composable
    override fun icon(): ImageVector {
        return buildInvoiceIcon()
    }

    @Composable
    fun buildInvoiceIcon(): ImageVector {
        // The viewport equals the default size, so one path unit maps to one dp at 40 dp; at other
        // sizes the paths scale proportionally.
        return ImageVector.Builder(
            name = "Invoice",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // All four paths use the opaque ARGB fill 0xFF262626 (alpha byte FF) and no stroke, so
            // the stroke width, cap, join and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF262626)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Rectangle from x 15.4167 to 24.5833 and y 22.4293 to 23.6793, which makes it
                // 9.1666 wide and 1.25 tall.
                moveTo(15.4167f, 23.6793f)
                horizontalLineTo(24.5833f)
                verticalLineTo(22.4293f)
                horizontalLineTo(15.4167f)
                verticalLineTo(23.6793f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF262626)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Shorter bar, 7.6389 wide and also 1.25 tall; its bottom edge is about 1.8 above
                // the top of the first bar.
                moveTo(23.0556f, 20.6237f)
                horizontalLineTo(15.4167f)
                verticalLineTo(19.3737f)
                horizontalLineTo(23.0556f)
                verticalLineTo(20.6237f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF262626)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Shortest bar, 6.1111 wide. All three bars share the left edge x 15.4167, and
                // their tops are about 3.06 apart vertically.
                moveTo(15.4167f, 26.7348f)
                horizontalLineTo(21.5278f)
                verticalLineTo(25.4848f)
                horizontalLineTo(15.4167f)
                verticalLineTo(26.7348f)
                close()
            }
            // EvenOdd is needed because the later subpaths lie inside the first one, so any area
            // covered twice becomes a hole.
            path(
                fill = SolidColor(Color(0xFF262626)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(12.5f, 12.3598f)
                curveTo(12.5f, 11.1709f, 13.4638f, 10.207f, 14.6528f, 10.207f)
                horizontalLineTo(21.6588f)
                curveTo(22.2298f, 10.207f, 22.7774f, 10.4338f, 23.1811f, 10.8376f)
                lineTo(26.8695f, 14.5259f)
                curveTo(27.2732f, 14.9297f, 27.5f, 15.4772f, 27.5f, 16.0482f)
                verticalLineTo(27.6376f)
                curveTo(27.5f, 28.8265f, 26.5362f, 29.7904f, 25.3472f, 29.7904f)
                horizontalLineTo(14.6528f)
                curveTo(13.4638f, 29.7904f, 12.5f, 28.8265f, 12.5f, 27.6376f)
                verticalLineTo(12.3598f)
                close()
                // Inner cutout, inset 1.25 from the outer edge (13.75 against 12.5). Its top right
                // steps down to y 16.8043 at x 20.9028, so that corner region is not cut out and
                // stays filled.
                moveTo(14.6528f, 11.457f)
                curveTo(14.1542f, 11.457f, 13.75f, 11.8612f, 13.75f, 12.3598f)
                verticalLineTo(27.6376f)
                curveTo(13.75f, 28.1362f, 14.1542f, 28.5404f, 14.6528f, 28.5404f)
                horizontalLineTo(25.3472f)
                curveTo(25.8458f, 28.5404f, 26.25f, 28.1362f, 26.25f, 27.6376f)
                verticalLineTo(16.8043f)
                horizontalLineTo(22.2917f)
                curveTo(21.5246f, 16.8043f, 20.9028f, 16.1824f, 20.9028f, 15.4154f)
                verticalLineTo(11.457f)
                horizontalLineTo(14.6528f)
                close()
                // This small piece lies in the corner region covered only by the outer outline, so
                // even-odd turns it into a hole and leaves a thin border around it.
                moveTo(25.9856f, 15.4098f)
                curveTo(26.0299f, 15.4541f, 26.0691f, 15.5026f, 26.1029f, 15.5543f)
                horizontalLineTo(22.2917f)
                curveTo(22.215f, 15.5543f, 22.1528f, 15.4921f, 22.1528f, 15.4154f)
                verticalLineTo(11.6041f)
                curveTo(22.2045f, 11.6379f, 22.2529f, 11.6771f, 22.2972f, 11.7214f)
                lineTo(25.9856f, 15.4098f)
                close()
            }
        }.build()
    }
}
