/*
 * Builds a 40 by 40 vector image from one even-odd filled path and returns it through
 * IconProvider, with icon() delegating to buildIcon(). The path holds three closed contours: an
 * outer rounded rectangle and two inner ones. The even-odd rule turns the inner two into holes,
 * leaving a 1.25-unit outline and a horizontal band.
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

public class CreditCardIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = buildIcon()

    @Composable
    public fun buildIcon(): ImageVector {
        val builder = ImageVector.Builder(
            name = "CreditCard",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        )
        // Under EvenOdd, any point inside two contours stays unfilled, whatever the winding. The
        // outer contour spans x 10 to 30 and y 12.1631 to 27.8362, with a corner radius of 13.5096
        // − 10 ≈ 3.51.
        builder.path(
            fill = SolidColor(Color(0xFF262626)),
            stroke = null,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(30.0f, 15.6727f)
            curveTo(30.0f, 13.7344f, 28.4287f, 12.1631f, 26.4904f, 12.1631f)
            horizontalLineTo(13.5096f)
            curveTo(11.5713f, 12.1631f, 10.0f, 13.7344f, 10.0f, 15.6727f)
            verticalLineTo(24.3265f)
            curveTo(10.0f, 26.2649f, 11.5713f, 27.8362f, 13.5096f, 27.8362f)
            horizontalLineTo(26.4904f)
            curveTo(28.4287f, 27.8362f, 30.0f, 26.2649f, 30.0f, 24.3265f)
            verticalLineTo(15.6727f)
            close()
            // The top hole is inset 1.25 units (x 11.25 to 28.75, starting at y 13.4131) and
            // reaches down to y 17.2112, with a corner radius of about 2.26.
            moveTo(26.4904f, 13.4131f)
            curveTo(27.7383f, 13.4131f, 28.75f, 14.4248f, 28.75f, 15.6727f)
            verticalLineTo(17.2112f)
            horizontalLineTo(11.25f)
            lineTo(11.25f, 15.6727f)
            curveTo(11.25f, 14.4248f, 12.2617f, 13.4131f, 13.5096f, 13.4131f)
            lineTo(26.4904f, 13.4131f)
            close()
            // The bottom hole starts at y 18.4612, so the filled band between the two holes is
            // 18.4612 − 17.2112 = 1.25 units tall, matching the outline width.
            moveTo(11.25f, 18.4612f)
            lineTo(11.25f, 24.3265f)
            curveTo(11.25f, 25.5745f, 12.2617f, 26.5862f, 13.5096f, 26.5862f)
            horizontalLineTo(26.4904f)
            curveTo(27.7383f, 26.5862f, 28.75f, 25.5745f, 28.75f, 24.3265f)
            verticalLineTo(18.4612f)
            horizontalLineTo(11.25f)
            close()
        }
        return builder.build()
    }
}
