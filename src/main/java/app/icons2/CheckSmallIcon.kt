/*
 * Draws a 12 by 12 dp check mark as one filled path in a single colour, defaulting to the
 * `primary` value of LocalIconColors. The path is wrapped in a group with an identity transform
 * and no clip, which clearGroup closes before build.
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

class CheckSmallIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }
    
    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        // Size and viewport are both 12, so one path unit maps to one dp.
        return ImageVector.Builder(
            "CheckSmall",
            12.dp,
            12.dp,
            viewportWidth = 12f,
            viewportHeight = 12f
        ).addGroup(
            translationX = 0f,
            translationY = 0f,
            scaleX = 1.0f,
            scaleY = 1.0f,
            rotate = 0.0f,
            pivotX = 0.0f,
            pivotY = 0.0f,
            clipPathData = emptyList()
        ).addPath(
            pathData = PathBuilder().apply {
                // Traces the check as one closed band along the same route as the 16-unit check.
                // Each arm end is offset by about 0.71 on both axes, for example 12.0215 − 11.3118
                // ≈ 0.71, which gives a band about 1 unit thick. The curve rounds the bottom
                // vertex.
                moveTo(11.3118f, 1.8301f)
                lineTo(12.0215f, 2.5372f)
                lineTo(4.4946f, 10.0372f)
                curveTo(4.2986f, 10.2324f, 3.9809f, 10.2324f, 3.7849f, 10.0372f)
                lineTo(0.0215f, 6.2872f)
                lineTo(0.7311f, 5.5801f)
                lineTo(4.1398f, 8.9765f)
                lineTo(11.3118f, 1.8301f)
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(color),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineWidth = 0f
        ).clearGroup().build()
    }
}
