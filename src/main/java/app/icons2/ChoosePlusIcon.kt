/*
 * Draws a 16 by 16 dp plus sign as one filled path in a single colour, defaulting to the `primary`
 * value of LocalIconColors. The path is wrapped in a group with an identity transform and no clip,
 * which clearGroup closes before build.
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

class ChoosePlusIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }
    
    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        return ImageVector.Builder(
            "ChoosePlus",
            16.dp,
            16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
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
                // Walks the outline of the whole plus as one contour of 12 straight segments. The
                // vertical bar spans x 7.5 to 8.5 over the full height 0 to 16, and the horizontal
                // bar spans y 7.5 to 8.5 over the full width, so both bars are 1 unit thick and
                // centred on 8. Because the outline never overlaps itself, non-zero fill paints
                // its inside solid.
                moveTo(8.5f, 7.5f)
                lineTo(8.5f, 0f)
                horizontalLineTo(7.5f)
                lineTo(7.5f, 7.5f)
                horizontalLineTo(0f)
                verticalLineTo(8.5f)
                horizontalLineTo(7.5f)
                lineTo(7.5f, 16f)
                horizontalLineTo(8.5f)
                lineTo(8.5f, 8.5f)
                horizontalLineTo(16f)
                verticalLineTo(7.5f)
                horizontalLineTo(8.5f)
                close()
            }.nodes,
            pathFillType = PathFillType.NonZero,
            fill = SolidColor(color),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineWidth = 0f
        ).clearGroup().build()
    }
}
