/*
 * Provides a 16 by 16 dp close (X) vector icon for Compose. By default it is tinted with the
 * primary colour from LocalIconColors. icon() builds it with that default tint, and buildCloseIcon
 * lets callers pass another tint.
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

class CloseIcon : IconProvider {

    @Composable
    override fun icon(): ImageVector = buildCloseIcon()

    @Composable
    fun buildCloseIcon(tint: Color = LocalIconColors.current.primary): ImageVector {
        // The viewport matches the default size, so one path unit equals one dp.
        return ImageVector.Builder(
            name = "Close",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            group {
                path(
                    fill = SolidColor(tint),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // One closed outline traces both diagonal bars of the X, which cross at the
                    // centre (8, 8). Each bar is 1 unit wide: for example, the corner pair
                    // (0.1465, 15.1465) and (0.8536, 15.8536) lies 1.0 apart across the bar.
                    moveTo(7.2929f, 8.0001f)
                    lineTo(0.1465f, 15.1465f)
                    lineTo(0.8536f, 15.8536f)
                    lineTo(8.0f, 8.7072f)
                    lineTo(15.1465f, 15.8536f)
                    lineTo(15.8536f, 15.1465f)
                    lineTo(8.7071f, 8.0001f)
                    lineTo(15.8536f, 0.8536f)
                    lineTo(15.1465f, 0.1465f)
                    lineTo(8.0f, 7.293f)
                    lineTo(0.8536f, 0.1465f)
                    lineTo(0.1465f, 0.8536f)
                    lineTo(7.2929f, 8.0001f)
                    close()
                }
            }
        }.build()
    }
}
