/*
 * Draws a left-pointing arrow, with shaft and head as one shape, on a 16 by 16 dp vector. The fill
 * takes createIcon's color, which defaults to the LocalIconColors primary, so the call must happen
 * during composition.
 */
package app.icons2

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

class ArrowLeftIcon : IconProvider {

    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }

    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        return ImageVector.Builder(
            name = "ArrowLeft",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(color),
                strokeAlpha = 1.0f,
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outline starts where the shaft meets the head and runs down the lower arm's
                // inner edge. It goes around the rounded tip near x 0.19, up the upper arm and
                // back to the shaft, then out along the shaft to x 15.4999. The shaft and both
                // arms are 1 unit thick; for example, the shaft spans y 7.2501 to 8.2501.
                moveTo(1.707f, 8.2501f)
                lineTo(7.6034f, 14.1465f)
                lineTo(6.8963f, 14.8536f)
                lineTo(0.6767f, 8.6339f)
                curveTo(0.1885f, 8.1458f, 0.1885f, 7.3543f, 0.6767f, 6.8661f)
                lineTo(6.8963f, 0.6465f)
                lineTo(7.6034f, 1.3536f)
                lineTo(1.707f, 7.2501f)
                horizontalLineTo(15.4999f)
                verticalLineTo(8.2501f)
                horizontalLineTo(1.707f)
                close()
            }
        }.build()
    }
}
