/*
 * Draws a 16 by 16 dp camera glyph as a Compose ImageVector in one solid colour. The lens is one
 * path and the body another, both filled with the same brush. Each path is made of an outer
 * contour and an inner contour and uses even-odd fill, so only the band between them is painted.
 * The colour comes from a caller argument or, by default, from the `primary` value of
 * LocalIconColors in the current composition, which is why building the vector must happen inside
 * a composable.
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

/**
 * Holds no state, so a new ImageVector is built on every call and nothing is shared between calls.
 */
class CameraIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        // Passes no colour, so the default parameter of createIcon resolves the colour from
        // LocalIconColors.
        return createIcon()
    }
    
    /**
     * Callers that need a colour other than the theme's primary can call this directly, and must
     * do so from composable code because the default argument reads a composition local.
     */
    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        // Default size and viewport are both 16, so one path unit maps to one dp.
        return ImageVector.Builder(
            "Camera",
            16.dp,
            16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).addPath(
            pathData = PathBuilder().apply {
                // Outer lens contour, drawn as four cubic quarter-arcs around the centre (7.9996,
                // 8.55) with radius 3.25, for example 11.2496 − 7.9996 = 3.25.
                moveTo(7.9996f, 5.3f)
                curveTo(6.2047f, 5.3f, 4.7496f, 6.7551f, 4.7496f, 8.55f)
                curveTo(4.7496f, 10.3449f, 6.2047f, 11.8f, 7.9996f, 11.8f)
                curveTo(9.7946f, 11.8f, 11.2496f, 10.3449f, 11.2496f, 8.55f)
                curveTo(11.2496f, 6.7551f, 9.7946f, 5.3f, 7.9996f, 5.3f)
                close()
                // Inner contour of radius 2.25 around the same centre, for example 10.2496 −
                // 7.9996 = 2.25; with even-odd fill this disc stays empty, leaving a lens ring 1
                // unit wide.
                moveTo(5.7496f, 8.55f)
                curveTo(5.7496f, 7.3074f, 6.757f, 6.3f, 7.9996f, 6.3f)
                curveTo(9.2423f, 6.3f, 10.2496f, 7.3074f, 10.2496f, 8.55f)
                curveTo(10.2496f, 9.7926f, 9.2423f, 10.8f, 7.9996f, 10.8f)
                curveTo(6.757f, 10.8f, 5.7496f, 9.7926f, 5.7496f, 8.55f)
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(color),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineWidth = 0f
        ).addPath(
            pathData = PathBuilder().apply {
                // Outer body outline, starting at the top-left of the raised hump at y = 2 and
                // running around rounded corners down to y = 14, with the sides at x = 0.3496 and
                // x = 15.6496.
                moveTo(6.3723f, 2f)
                curveTo(5.8502f, 2f, 5.361f, 2.2547f, 5.0616f, 2.6825f)
                lineTo(4.1784f, 3.9441f)
                curveTo(4.0662f, 4.1045f, 3.8827f, 4.2f, 3.6869f, 4.2f)
                horizontalLineTo(1.9496f)
                curveTo(1.066f, 4.2f, 0.3496f, 4.9163f, 0.3496f, 5.8f)
                verticalLineTo(12.4f)
                curveTo(0.3496f, 13.2837f, 1.066f, 14f, 1.9496f, 14f)
                horizontalLineTo(14.0496f)
                curveTo(14.9333f, 14f, 15.6496f, 13.2837f, 15.6496f, 12.4f)
                verticalLineTo(5.8f)
                curveTo(15.6496f, 4.9163f, 14.9333f, 4.2f, 14.0496f, 4.2f)
                horizontalLineTo(12.3123f)
                curveTo(12.1165f, 4.2f, 11.9331f, 4.1045f, 11.8208f, 3.9441f)
                lineTo(10.9377f, 2.6825f)
                curveTo(10.6383f, 2.2547f, 10.149f, 2f, 9.6269f, 2f)
                horizontalLineTo(6.3723f)
                close()
                // Inner body outline, inset 1 unit from the outer one, for example top 3 against 2
                // and bottom 13 against 14; even-odd fill leaves a 1-unit frame, and the lens path
                // is drawn separately inside it.
                moveTo(5.8808f, 3.2559f)
                curveTo(5.9931f, 3.0955f, 6.1765f, 3f, 6.3723f, 3f)
                horizontalLineTo(9.6269f)
                curveTo(9.8227f, 3f, 10.0062f, 3.0955f, 10.1184f, 3.2559f)
                lineTo(11.0016f, 4.5175f)
                curveTo(11.301f, 4.9453f, 11.7902f, 5.2f, 12.3123f, 5.2f)
                horizontalLineTo(14.0496f)
                curveTo(14.381f, 5.2f, 14.6496f, 5.4686f, 14.6496f, 5.8f)
                verticalLineTo(12.4f)
                curveTo(14.6496f, 12.7314f, 14.381f, 13f, 14.0496f, 13f)
                horizontalLineTo(1.9496f)
                curveTo(1.6182f, 13f, 1.3496f, 12.7314f, 1.3496f, 12.4f)
                verticalLineTo(5.8f)
                curveTo(1.3496f, 5.4686f, 1.6182f, 5.2f, 1.9496f, 5.2f)
                horizontalLineTo(3.6869f)
                curveTo(4.209f, 5.2f, 4.6982f, 4.9453f, 4.9977f, 4.5175f)
                lineTo(5.8808f, 3.2559f)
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
