/*
 * Produces a 16 by 16 ImageVector of an up arrow rising out of an open-topped tray, drawn as two
 * NonZero-filled paths in the tint color. ShareIcon.icon() calls createShare with the default
 * tint. getShare returns one instance held in a file-level variable, created on the first call.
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

class ShareIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        return createShare()
    }

    /**
     * Builds a new vector on every call. When no tint is passed, the fill reads
     * LocalIconColors.current.primary.
     */
    @Composable
    fun createShare(tint: Color = LocalIconColors.current.primary): ImageVector {
        val width: Dp = 16.dp
        val height: Dp = 16.dp
        val viewportWidth: Float = 16f
        val viewportHeight: Float = 16f

        val name = "Share"
        val vector = ImageVector.Builder(
            name = name,
            defaultWidth = width,
            defaultHeight = height,
            viewportWidth = viewportWidth,
            viewportHeight = viewportHeight
        ).apply {
            // This is an identity group without a clip, so the paths draw as if they were added
            // directly.
            group(
                name = "", translationX = 0f, translationY = 0f,
                rotate = 0f, scaleX = 1f, scaleY = 1f, clipPathData = EmptyPath
            ) {
                // Each path is a single contour that never crosses itself, so NonZero fills it the
                // same way EvenOdd would.
                addPath(
                    name = "",
                    stroke = null,
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(tint),
                    pathData = PathBuilder().apply {
                    // The arrow's shaft runs from x 7.5 to 8.5, between y 1.7069 and 11.4089. Each
                    // of its two arms is 1 unit thick: (2.8990, 6.3079) and (2.1919, 5.6008)
                    // differ by 0.7071 on each axis, and 0.7071 × √2 ≈ 1.
                    moveTo(2.8990f, 6.3079f)
                    lineTo(7.5000f, 1.7069f)
                    lineTo(7.5000f, 11.4089f)
                    horizontalLineTo(8.5000f)
                    verticalLineTo(1.7069f)
                    lineTo(13.1010f, 6.3079f)
                    lineTo(13.8081f, 5.6008f)
                    lineTo(8.8357f, 0.6284f)
                    // Rounds the tip, with control points reaching up to y 0.1668 between the
                    // arms' outer ends at x 8.8357 and 7.1643.
                    curveTo(8.3741f, 0.1668f, 7.6259f, 0.1668f, 7.1643f, 0.6284f)
                    lineTo(2.1919f, 5.6008f)
                    lineTo(2.8990f, 6.3079f)
                    close()
                }.nodes,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                )
                addPath(
                    name = "",
                    stroke = null,
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(tint),
                    pathData = PathBuilder().apply {
                    // The tray's walls are 1 unit thick: x 0 to 1, x 15 to 16, and a bottom from y
                    // 14.9997 to 15.9997. They rise to y 8.6816. The shaft stops at 11.4089, about
                    // 3.6 units above the inner floor.
                    moveTo(0.0000f, 8.6816f)
                    verticalLineTo(13.6816f)
                    // Outer corners have radius 2.3182 and inner ones 1.3182. Control points sit
                    // 0.5523 × radius from their ends, for example 2.3182 − 1.0379 = 1.2803.
                    curveTo(0.0f, 14.9619f, 1.0379f, 15.9997f, 2.3182f, 15.9997f)
                    horizontalLineTo(13.6818f)
                    curveTo(14.9621f, 15.9997f, 16.0f, 14.9619f, 16.0f, 13.6816f)
                    verticalLineTo(8.6816f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(13.6816f)
                    curveTo(15.0f, 14.4096f, 14.4098f, 14.9997f, 13.6818f, 14.9997f)
                    horizontalLineTo(2.3182f)
                    curveTo(1.5902f, 14.9997f, 1.0f, 14.4096f, 1.0f, 13.6816f)
                    verticalLineTo(8.6816f)
                    horizontalLineTo(0.0f)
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
 * This one instance serves every IconScope, because getShare ignores its receiver.
 */
private var share: ShareIcon? = null

// Lazily created, shared instance.
fun IconScope.getShare(): ShareIcon {
    if (share != null) {
        return share!!
    }
    share = ShareIcon()
    return share!!
}
