/*
 * Draws a 16 by 16 dp check mark inside a circular outline, both in one colour that defaults to
 * the `primary` value of LocalIconColors. The two paths sit inside a group whose transform is the
 * identity and whose clip is empty, so the group does not change how they render. clearGroup
 * closes that group before build.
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

class CheckRoundedIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }
    
    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        // The group has translation 0, scale 1, rotation 0 and no clip path, so it adds nothing
        // visually.
        return ImageVector.Builder(
            "CheckRounded",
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
                // The check band is a single contour that does not cross itself, so non-zero fill
                // fills it the same way even-odd fill would.
                moveTo(7.7766f, 11.2382f)
                lineTo(12.9689f, 6.0458f)
                lineTo(12.2618f, 5.3387f)
                lineTo(7.4231f, 10.1775f)
                lineTo(4.6035f, 7.358f)
                lineTo(3.8965f, 8.0651f)
                lineTo(7.0695f, 11.2382f)
                // Rounds the outside of the check's bottom vertex between (7.0695, 11.2382) and
                // (7.7766, 11.2382).
                curveTo(7.2648f, 11.4334f, 7.5814f, 11.4334f, 7.7766f, 11.2382f)
                close()
            }.nodes,
            pathFillType = PathFillType.NonZero,
            fill = SolidColor(color),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineWidth = 0f
        ).addPath(
            pathData = PathBuilder().apply {
                // Outer circle: centre (8, 8) and radius 8, so it touches all four edges of the
                // viewport.
                moveTo(8f, 0f)
                curveTo(3.5817f, 0f, 0f, 3.5817f, 0f, 8f)
                curveTo(0f, 12.4183f, 3.5817f, 16f, 8f, 16f)
                curveTo(12.4183f, 16f, 16f, 12.4183f, 16f, 8f)
                curveTo(16f, 3.5817f, 12.4183f, 0f, 8f, 0f)
                close()
                // Inner circle of radius 7 around the same centre; even-odd fill leaves only a
                // 1-unit ring between it and the outer circle.
                moveTo(1f, 8f)
                curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
                curveTo(11.866f, 1f, 15f, 4.134f, 15f, 8f)
                curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
                curveTo(4.134f, 15f, 1f, 11.866f, 1f, 8f)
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
