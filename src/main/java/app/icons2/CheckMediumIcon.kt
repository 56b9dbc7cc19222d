/*
 * Draws a 16 by 16 dp check mark as one filled path in a single colour, defaulting to the
 * `primary` value of LocalIconColors read at composition.
 */
package app.icons2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors
import app.icons.core.IconProvider

class CheckMediumIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }
    
    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        return ImageVector.Builder(
            "CheckMedium",
            16.dp,
            16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).addPath(
            pathData = PathBuilder().apply {
                // Traces the check as one closed band: up along the long arm to (15.8536, 2.8536),
                // down to the rounded bottom tip, out to the short arm's end, and back. Each end
                // is offset by 0.7071 on both axes, so the band is 0.7071 × √2 ≈ 1 unit thick.
                moveTo(15.1465f, 2.1465f)
                lineTo(15.8536f, 2.8536f)
                lineTo(5.8536f, 12.8536f)
                // Rounds the outside of the bottom vertex instead of leaving a sharp corner.
                curveTo(5.6583f, 13.0489f, 5.3418f, 13.0489f, 5.1465f, 12.8536f)
                lineTo(0.1465f, 7.8536f)
                lineTo(0.8536f, 7.1465f)
                lineTo(5.5f, 11.7929f)
                lineTo(15.1465f, 2.1465f)
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(color),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineWidth = 0f
        ).build()
    }
}
