/*
 * Draws a right-pointing chevron in a 12 by 12 dp box as an open, stroked line rather than a
 * filled outline. The line takes createIcon's color, which defaults to the LocalIconColors primary
 * read during composition.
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

class AngleRightSmallIcon : IconProvider {

    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }

    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        return ImageVector.Builder(
            name = "AngleRightSmall",
            defaultWidth = 12.dp,
            defaultHeight = 12.dp,
            viewportWidth = 12f,
            viewportHeight = 12f
        ).apply {
            // The zero-alpha fill leaves only the 1-unit stroke visible. Each butt cap reaches
            // 0.354 past its endpoint, so the top end at y 0.375 spans y 0.021 to 0.729 and stays
            // inside the viewport.
            path(
                fill = SolidColor(Color(0x00000000)),
                strokeAlpha = 1.0f,
                stroke = SolidColor(color),
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(3.0f, 0.375f)
                lineTo(7.9621f, 5.3371f)
                curveTo(8.3282f, 5.7032f, 8.3282f, 6.2968f, 7.9621f, 6.6629f)
                lineTo(3.0f, 11.625f)
            }
        }.build()
    }
}
