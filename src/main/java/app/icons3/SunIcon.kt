/*
 * Draws a sun glyph as a Compose ImageVector in one color: a ring centered at (8, 8) in a 16 by 16
 * viewport, with eight rays around it at 45-degree steps. SunIcon implements IconProvider through
 * icon(), which delegates to createSunIcon; that method takes its color from
 * LocalIconColors.current.primary unless a caller passes one. The builder places all nine paths
 * inside a single untransformed group, and build() returns the finished vector, which is assembled
 * again on each call. The paths share one fill and none of them overlap, so their drawing order
 * does not change the result.
 */
package app.icons3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider
import bridge.LocalIconColors

/**
 * Holds no fields, so every instance draws the same shapes from the constant path data below.
 */
class SunIcon : IconProvider {
    /**
     * Passes no color, so the default parameter of createSunIcon is evaluated here, in the
     * composition that calls icon(), and the primary color from LocalIconColors is used.
     */
    @Composable
    override fun icon(): ImageVector = createSunIcon()
    
    @Composable
    fun createSunIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        // Viewport and default size are both 16, so one path unit is one dp at the default size,
        // and scaling stays uniform because the width and height ratios match.
        return ImageVector.Builder(
            name = "Sun",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Scale 1, zero rotation and zero translation leave path coordinates exactly as
            // written, and the empty clip list clips nothing.
            group(
                name = "",
                clipPathData = emptyList(),
                scaleX = 1f,
                scaleY = 1f,
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                translationX = 0f,
                translationY = 0f
            ) {
                // Top ray: a 1-wide rectangle from x 7.5 to 8.5 and from y 0 to 2.2857, centered
                // on x = 8. Its inner end lies 8 - 2.2857 = 5.7143 from the center, and every ray
                // starts at that same distance.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // M 7.5 2.2857
                    moveTo(7.5f, 2.2857f)
                    // V 0
                    verticalLineTo(0f)
                    // H 8.5
                    horizontalLineTo(8.5f)
                    // V 2.2857
                    verticalLineTo(2.2857f)
                    // H 7.5
                    horizontalLineTo(7.5f)
                    // Z
                    close()
                }
                
                // Ring: an outer circle of radius 4.5 (3.5 to 12.5) and an inner circle of radius
                // 3.5 (4.5 to 11.5), each drawn as four cubic arcs. Control points sit about
                // 0.5523 times the radius from the endpoints, for example 8 - 4.5 × 0.5523 ≈
                // 5.5147 and 8 - 3.5 × 0.5523 ≈ 6.067. EvenOdd turns the area inside both circles
                // into a hole, which leaves a ring 1 unit thick. The outer edge at 4.5 stays
                // 5.7143 - 4.5 = 1.2143 clear of the rays.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // M 3.5 8
                    moveTo(3.5f, 8f)
                    // C 3.5 5.5147 5.5147 3.5 8 3.5
                    curveTo(3.5f, 5.5147f, 5.5147f, 3.5f, 8f, 3.5f)
                    // C 10.4853 3.5 12.5 5.5147 12.5 8
                    curveTo(10.4853f, 3.5f, 12.5f, 5.5147f, 12.5f, 8f)
                    // C 12.5 10.4853 10.4853 12.5 8 12.5
                    curveTo(12.5f, 10.4853f, 10.4853f, 12.5f, 8f, 12.5f)
                    // C 5.5147 12.5 3.5 10.4853 3.5 8
                    curveTo(5.5147f, 12.5f, 3.5f, 10.4853f, 3.5f, 8f)
                    // Z
                    close()
                    // M 8 4.5
                    moveTo(8f, 4.5f)
                    // C 6.067 4.5 4.5 6.067 4.5 8
                    curveTo(6.067f, 4.5f, 4.5f, 6.067f, 4.5f, 8f)
                    // C 4.5 9.933 6.067 11.5 8 11.5
                    curveTo(4.5f, 9.933f, 6.067f, 11.5f, 8f, 11.5f)
                    // C 9.933 11.5 11.5 9.933 11.5 8
                    curveTo(9.933f, 11.5f, 11.5f, 9.933f, 11.5f, 8f)
                    // C 11.5 6.067 9.933 4.5 8 4.5
                    curveTo(11.5f, 6.067f, 9.933f, 4.5f, 8f, 4.5f)
                    // Z
                    close()
                }
                
                // Bottom ray: the top ray mirrored across y = 8, running from y 13.7143 to the
                // edge at 16.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // M 7.5 13.7143
                    moveTo(7.5f, 13.7143f)
                    // V 16
                    verticalLineTo(16f)
                    // H 8.5
                    horizontalLineTo(8.5f)
                    // V 13.7143
                    verticalLineTo(13.7143f)
                    // H 7.5
                    horizontalLineTo(7.5f)
                    // Z
                    close()
                }
                
                // Right ray: the top ray turned to lie along y 7.5 to 8.5, running from x 13.7143
                // to 16.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // M 13.7143 7.5
                    moveTo(13.7143f, 7.5f)
                    // H 16
                    horizontalLineTo(16f)
                    // V 8.5
                    verticalLineTo(8.5f)
                    // H 13.7143
                    horizontalLineTo(13.7143f)
                    // V 7.5
                    verticalLineTo(7.5f)
                    // Z
                    close()
                }
                
                // Left ray: the right ray mirrored across x = 8, running from x 0 to 2.2857.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // M 2.2857 7.5
                    moveTo(2.2857f, 7.5f)
                    // H 0
                    horizontalLineTo(0f)
                    // V 8.5
                    verticalLineTo(8.5f)
                    // H 2.2857
                    horizontalLineTo(2.2857f)
                    // V 7.5
                    verticalLineTo(7.5f)
                    // Z
                    close()
                }
                
                // Upper-left diagonal ray, a rotated copy of the straight rays. The short edge
                // from (1.9896, 2.6967) to (2.6967, 1.9896) is √(0.7071² × 2) ≈ 1 long. The long
                // edge has dx ≈ dy ≈ 1.6162, so it is about 1.6162 × √2 ≈ 2.2857 long. The
                // midpoint of its inner edge, (3.9594, 3.9594), is about 4.0406 × √2 ≈ 5.714 from
                // the center, the same as the straight rays.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // M 3.6058 4.313
                    moveTo(3.6058f, 4.313f)
                    // L 1.9896 2.6967
                    lineTo(1.9896f, 2.6967f)
                    // L 2.6967 1.9896
                    lineTo(2.6967f, 1.9896f)
                    // L 4.3129 3.6059
                    lineTo(4.3129f, 3.6059f)
                    // L 3.6058 4.313
                    lineTo(3.6058f, 4.313f)
                    // Z
                    close()
                }
                
                // Lower-right diagonal ray: the upper-left ray reflected through the center, so
                // each coordinate c becomes 16 - c (for example, 3.6058 becomes 12.3942).
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // M 11.6871 12.3941
                    moveTo(11.6871f, 12.3941f)
                    // L 13.3033 14.0104
                    lineTo(13.3033f, 14.0104f)
                    // L 14.0104 13.3033
                    lineTo(14.0104f, 13.3033f)
                    // L 12.3942 11.687
                    lineTo(12.3942f, 11.687f)
                    // L 11.6871 12.3941
                    lineTo(11.6871f, 12.3941f)
                    // Z
                    close()
                }
                
                // Upper-right diagonal ray: the upper-left ray mirrored across x = 8, so x becomes
                // 16 - x while y stays the same.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // M 11.6871 3.6059
                    moveTo(11.6871f, 3.6059f)
                    // L 13.3033 1.9896
                    lineTo(13.3033f, 1.9896f)
                    // L 14.0104 2.6967
                    lineTo(14.0104f, 2.6967f)
                    // L 12.3942 4.313
                    lineTo(12.3942f, 4.313f)
                    // L 11.6871 3.6059
                    lineTo(11.6871f, 3.6059f)
                    // Z
                    close()
                }
                
                // Lower-left diagonal ray: the upper-left ray mirrored across y = 8. This is the
                // last path; after it the group closes and build() returns the vector.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // M 3.6058 11.687
                    moveTo(3.6058f, 11.687f)
                    // L 1.9896 13.3033
                    lineTo(1.9896f, 13.3033f)
                    // L 2.6967 14.0104
                    lineTo(2.6967f, 14.0104f)
                    // L 4.3129 12.3941
                    lineTo(4.3129f, 12.3941f)
                    // L 3.6058 11.687
                    lineTo(3.6058f, 11.687f)
                    // Z
                    close()
                }
            }
        }.build()
    }
}
