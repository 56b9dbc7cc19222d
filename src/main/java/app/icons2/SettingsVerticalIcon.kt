/*
 * Produces a 16 by 16 ImageVector of three horizontal slider tracks, each with a ring-shaped knob,
 * drawn as three EvenOdd-filled paths in the tint color. SettingsVerticalIcon.icon() calls
 * createSettingsVertical with its default tint. getSettingsVertical returns one instance held in a
 * file-level variable, made on the first call. The knobs sit at x 5.6667, 10.3333 and 5.6667,
 * mirror images about x 8 since 5.6667 + 10.3333 = 16. The tracks are centered at y 2.75, 8 and
 * 13.25, which are 5.25 apart.
 */
package app.icons2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors
import app.icons.core.IconProvider
import app.icons.core.IconScope

class SettingsVerticalIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        return createSettingsVertical()
    }

    /**
     * Builds a new vector on each call. The tint defaults to LocalIconColors.current.primary and
     * is applied to all three paths.
     */
    @Composable
    fun createSettingsVertical(tint: Color = LocalIconColors.current.primary): ImageVector {
        val width: Dp = 16.dp
        val height: Dp = 16.dp
        val viewportWidth: Float = 16f
        val viewportHeight: Float = 16f

        val name = "SettingsVertical"
        val vector = ImageVector.Builder(
            name = name,
            defaultWidth = width,
            defaultHeight = height,
            viewportWidth = viewportWidth,
            viewportHeight = viewportHeight
        ).apply {
            // This is an identity group with no clip, so the paths draw as if they were added
            // straight to the builder.
            group(
                name = "", translationX = 0f, translationY = 0f,
                rotate = 0f, scaleX = 1f, scaleY = 1f, clipPathData = EmptyPath
            ) {
                // The top track's outer contour joins a full-width bar (y 2.25 to 3.25) with a
                // circle of radius 2.25 at (5.6667, 2.75). The second contour is a circle of
                // radius 1.25 on the same center, which EvenOdd punches out to leave a ring.
                addPath(
                    name = "",
                    stroke = null,
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(tint),
                    pathData = PathBuilder().apply {
                    moveTo(5.6667f, 0.5000f)
                    // The bar meets the circle at about x 3.4724 and 7.8609. Half the bar height,
                    // 0.5, from the center gives sqrt(2.25² − 0.5²) ≈ 2.194, and 5.6667 ∓ 2.194
                    // gives those values.
                    curveTo(4.5959f, 0.5000f, 3.6998f, 1.2480f, 3.4724f, 2.2500f)
                    horizontalLineTo(0.0000f)
                    verticalLineTo(3.2500f)
                    lineTo(3.4724f, 3.2500f)
                    curveTo(3.6998f, 4.2520f, 4.5959f, 5.0000f, 5.6667f, 5.0000f)
                    curveTo(6.7375f, 5.0000f, 7.6336f, 4.2520f, 7.8609f, 3.2500f)
                    lineTo(16.0000f, 3.2500f)
                    verticalLineTo(2.2500f)
                    horizontalLineTo(7.8609f)
                    curveTo(7.6336f, 1.2480f, 6.7375f, 0.5000f, 5.6667f, 0.5000f)
                    close()
                    moveTo(4.4167f, 2.7500f)
                    // Four cubic segments approximate the inner circle. Each control point sits
                    // 0.6904 ≈ 0.5523 × 1.25 from its end point along the tangent.
                    curveTo(4.4167f, 2.0596f, 4.9763f, 1.5000f, 5.6667f, 1.5000f)
                    curveTo(6.3570f, 1.5000f, 6.9167f, 2.0596f, 6.9167f, 2.7500f)
                    curveTo(6.9167f, 3.4404f, 6.3570f, 4.0000f, 5.6667f, 4.0000f)
                    curveTo(4.9763f, 4.0000f, 4.4167f, 3.4404f, 4.4167f, 2.7500f)
                    close()
                }.nodes,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                )
                // The middle track uses the same construction, with the bar at y 7.5 to 8.5 and
                // the knob at (10.3333, 8). Its cut points move to about 10.3333 ∓ 2.194, which
                // gives 8.1391 and 12.5276.
                addPath(
                    name = "",
                    stroke = null,
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(tint),
                    pathData = PathBuilder().apply {
                    moveTo(10.3333f, 5.7500f)
                    curveTo(9.2625f, 5.7500f, 8.3665f, 6.4980f, 8.1391f, 7.5000f)
                    lineTo(0.0000f, 7.5000f)
                    verticalLineTo(8.5000f)
                    lineTo(8.1391f, 8.5000f)
                    curveTo(8.3665f, 9.5020f, 9.2625f, 10.2500f, 10.3333f, 10.2500f)
                    curveTo(11.4041f, 10.2500f, 12.3002f, 9.5020f, 12.5276f, 8.5000f)
                    horizontalLineTo(16.0000f)
                    verticalLineTo(7.5000f)
                    horizontalLineTo(12.5276f)
                    curveTo(12.3002f, 6.4980f, 11.4041f, 5.7500f, 10.3333f, 5.7500f)
                    close()
                    moveTo(9.0833f, 8.0000f)
                    curveTo(9.0833f, 7.3096f, 9.6430f, 6.7500f, 10.3333f, 6.7500f)
                    curveTo(11.0237f, 6.7500f, 11.5833f, 7.3096f, 11.5833f, 8.0000f)
                    curveTo(11.5833f, 8.6904f, 11.0237f, 9.2500f, 10.3333f, 9.2500f)
                    curveTo(9.6430f, 9.2500f, 9.0833f, 8.6904f, 9.0833f, 8.0000f)
                    close()
                }.nodes,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                )
                // The bottom track repeats the top one 10.5 units lower: knob at (5.6667, 13.25),
                // bar at y 12.75 to 13.75, and the same cut points 3.4724 and 7.8609.
                addPath(
                    name = "",
                    stroke = null,
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(tint),
                    pathData = PathBuilder().apply {
                    // This contour starts at the right side of the knob instead of its top, but it
                    // encloses the same shape as the top track's outer contour.
                    moveTo(7.8609f, 13.7500f)
                    lineTo(16.0000f, 13.7500f)
                    verticalLineTo(12.7500f)
                    lineTo(7.8609f, 12.7500f)
                    curveTo(7.6336f, 11.7480f, 6.7375f, 11.0000f, 5.6667f, 11.0000f)
                    curveTo(4.5959f, 11.0000f, 3.6998f, 11.7480f, 3.4724f, 12.7500f)
                    horizontalLineTo(0.0000f)
                    verticalLineTo(13.7500f)
                    horizontalLineTo(3.4724f)
                    curveTo(3.6998f, 14.7520f, 4.5959f, 15.5000f, 5.6667f, 15.5000f)
                    curveTo(6.7375f, 15.5000f, 7.6336f, 14.7520f, 7.8609f, 13.7500f)
                    close()
                    moveTo(4.4167f, 13.2500f)
                    curveTo(4.4167f, 12.5596f, 4.9763f, 12.0000f, 5.6667f, 12.0000f)
                    curveTo(6.3570f, 12.0000f, 6.9167f, 12.5596f, 6.9167f, 13.2500f)
                    curveTo(6.9167f, 13.9404f, 6.3570f, 14.5000f, 5.6667f, 14.5000f)
                    curveTo(4.9763f, 14.5000f, 4.4167f, 13.9404f, 4.4167f, 13.2500f)
                    close()
                }.nodes,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                )
            }
        }.build()
        return vector
    }
}

/**
 * One instance serves every IconScope, since getSettingsVertical never reads its receiver.
 */
private var settingsVertical: SettingsVerticalIcon? = null

// Lazily created, shared instance.
fun IconScope.getSettingsVertical(): SettingsVerticalIcon {
    if (settingsVertical != null) {
        return settingsVertical!!
    }
    settingsVertical = SettingsVerticalIcon()
    return settingsVertical!!
}
