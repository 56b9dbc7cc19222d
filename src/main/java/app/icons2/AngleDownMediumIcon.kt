/*
 * Produces a 16 by 16 ImageVector of a filled chevron pointing down, drawn as one closed outline
 * in the tint color. AngleDownMediumIcon.icon() meets IconProvider by calling
 * createAngleDownMedium with its default tint. getAngleDownMedium hands out one instance kept in a
 * file-level variable, created on the first request.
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors
import app.icons.core.IconProvider
import app.icons.core.IconScope

class AngleDownMediumIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        return createAngleDownMedium()
    }

    /**
     * Builds a new vector on every call. When no tint is passed, the fill comes from
     * LocalIconColors.current.primary at the call site.
     */
    @Composable
    fun createAngleDownMedium(tint: Color = LocalIconColors.current.primary): ImageVector {
        val width: Dp = 16.dp
        val height: Dp = 16.dp
        // The viewport matches the 16.dp default size, so one path unit is one dp. Drawn at 32.dp,
        // each unit becomes 2dp.
        val viewportWidth: Float = 16f
        val viewportHeight: Float = 16f

        val name = "AngleDownMedium"
        val vector = ImageVector.Builder(
            name = name,
            defaultWidth = width,
            defaultHeight = height,
            viewportWidth = viewportWidth,
            viewportHeight = viewportHeight
        ).apply {
            addPath(
                name = "",
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(tint),
                pathData = PathBuilder().apply {
                // This point is on the inner edge of the left arm. The outer edge at (0.1465,
                // 4.3536) is offset from it by 0.7071 on both axes, and 0.7071 × √2 ≈ 1, so each
                // arm is 1 unit thick.
                moveTo(0.8536f, 3.6465f)
                lineTo(7.4697f, 10.2626f)
                // Rounds the inner tip, whose curve midpoint is at about (8, 10.48), instead of
                // meeting at a sharp corner. The outer tip further down is rounded the same way.
                curveTo(7.7626f, 10.5555f, 8.2375f, 10.5555f, 8.5304f, 10.2626f)
                lineTo(15.1465f, 3.6465f)
                lineTo(15.8536f, 4.3536f)
                lineTo(9.2375f, 10.9697f)
                curveTo(8.5541f, 11.6531f, 7.4460f, 11.6531f, 6.7626f, 10.9697f)
                lineTo(0.1465f, 4.3536f)
                lineTo(0.8536f, 3.6465f)
                close()
            }.nodes,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            )
        }.build()
        return vector
    }
}

private var angleDownMedium: AngleDownMediumIcon? = null

// Lazily created, shared instance.
fun IconScope.getAngleDownMedium(): AngleDownMediumIcon {
    if (angleDownMedium != null) {
        return angleDownMedium!!
    }
    angleDownMedium = AngleDownMediumIcon()
    return angleDownMedium!!
}
