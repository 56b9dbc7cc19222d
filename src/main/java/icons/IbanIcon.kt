/*
 * Builds a 40 by 40 vector image from a single path made of five closed contours and returns it
 * through the IconProvider override. icon() delegates to buildIbanIcon(), which creates a new
 * ImageVector on every call. The path uses the even-odd rule, so each inner contour lying inside
 * the outer outline becomes a hole whatever its direction.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider

/**
 * Iban
 */
public class IbanIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = buildIbanIcon()

    @Composable
    fun buildIbanIcon(): ImageVector {
        val icon = ImageVector.Builder(
            name = "Iban",
            defaultWidth = 40.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth  = 40f,
            viewportHeight = 40f,
        ).apply {
            // The first contour is the full outline, and the triangle and three rectangles that
            // follow are subtracted from it. Every wall left between them is 1.25 units thick: the
            // beam from 17.1888 to 18.4388, the gaps 17.1867 to 18.4367 and 21.5617 to 22.8117,
            // and the base from 27.5013 to 28.7513.
            path(
                fill = SolidColor(Color(0xFF262626)),
                pathFillType = PathFillType.EvenOdd,
                stroke = null, strokeLineWidth = 0f,
            ) {
                moveTo(20.8117f, 11.0794f)
                curveTo(20.3302f, 10.7183f, 19.6682f, 10.7183f, 19.1867f, 11.0794f)
                lineTo(10.8742f, 17.3138f)
                curveTo(10.659f, 17.4752f, 10.5712f, 17.7562f, 10.6562f, 18.0114f)
                curveTo(10.7413f, 18.2667f, 10.9802f, 18.4388f, 11.2492f, 18.4388f)
                horizontalLineTo(12.8117f)
                verticalLineTo(27.5013f)
                horizontalLineTo(10.52f)
                verticalLineTo(28.7513f)
                horizontalLineTo(29.4784f)
                verticalLineTo(27.5013f)
                horizontalLineTo(27.1867f)
                verticalLineTo(18.4388f)
                horizontalLineTo(28.7492f)
                curveTo(29.0182f, 18.4388f, 29.257f, 18.2667f, 29.3421f, 18.0114f)
                curveTo(29.4272f, 17.7562f, 29.3394f, 17.4752f, 29.1242f, 17.3138f)
                lineTo(20.8117f, 11.0794f)
                close()
                moveTo(19.9367f, 12.0794f)
                curveTo(19.9737f, 12.0516f, 20.0246f, 12.0516f, 20.0617f, 12.0794f)
                lineTo(26.8742f, 17.1888f)
                horizontalLineTo(13.1242f)
                lineTo(19.9367f, 12.0794f)
                close()
                // Three equal rectangles, each 3.125 wide (25.9367 − 22.8117) and 9.0625 tall
                // (27.5013 − 18.4388). Their tops sit at y 18.4388, the lower edge of the filled
                // beam.
                moveTo(25.9367f, 18.4388f)
                horizontalLineTo(22.8117f)
                verticalLineTo(27.5013f)
                horizontalLineTo(25.9367f)
                verticalLineTo(18.4388f)
                close()
                moveTo(21.5617f, 18.4388f)
                horizontalLineTo(18.4367f)
                verticalLineTo(27.5013f)
                horizontalLineTo(21.5617f)
                verticalLineTo(18.4388f)
                close()
                moveTo(17.1867f, 18.4388f)
                horizontalLineTo(14.0617f)
                verticalLineTo(27.5013f)
                horizontalLineTo(17.1867f)
                verticalLineTo(18.4388f)
                close()
            }
        }.build()

        return icon
    }
}
