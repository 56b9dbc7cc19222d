/*
 * Draws a thermometer as a Compose ImageVector: a hollow shell, made of a rounded tube above a
 * round bulb, with a smaller filled column and bulb inside it. TemperatureHighIcon implements
 * IconProvider through icon(), which calls createTemperatureHighIcon; that method's color defaults
 * to LocalIconColors.current.primary. Both paths use that one color, have no stroke, and sit in a
 * single untransformed group before build() returns the vector. The viewport is 16 wide and 17
 * tall, and the shape is centered on x = 8 and spans about y 0.45 to 16.45.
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
 * Holds no fields, so every instance draws the same two paths.
 */
class TemperatureHighIcon : IconProvider {
    /**
     * Supplies no color, so the default argument reads the primary color of the current
     * composition.
     */
    @Composable
    override fun icon(): ImageVector = createTemperatureHighIcon()
    
    @Composable
    fun createTemperatureHighIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        // Width and height match the viewport (16 by 17), so one unit is one dp at the default
        // size and the aspect ratio stays 16:17.
        return ImageVector.Builder(
            name = "TemperatureHigh",
            defaultWidth = 16.dp,
            defaultHeight = 17.dp,
            viewportWidth = 16f,
            viewportHeight = 17f
        ).apply {
            // Identity scale, rotation and translation, plus an empty clip list, keep the
            // coordinates exactly as written.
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
                // Shell: the first subpath traces the outer outline (tube from x 5.4 to 10.6, bulb
                // bottom at 16.4531). The second traces the inner outline (tube from x 6.4 to 9.6,
                // bulb bottom at 15.4531). EvenOdd leaves the area inside both outlines unfilled,
                // so the walls are 1 unit thick, for example 6.4 - 5.4 = 1 at the tube and 16.4531
                // - 15.4531 = 1 at the bottom. The curves at (5.1543, 7.544) and (10.8452, 7.5436)
                // span well under 0.001 units and join the straight tube sides to the bulb arcs.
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
                    // M 5.1543 7.544
                    moveTo(5.1543f, 7.544f)
                    // C 5.1544 7.5438 5.1546 7.5437 5.1548 7.5436
                    curveTo(5.1544f, 7.5438f, 5.1546f, 7.5437f, 5.1548f, 7.5436f)
                    // L 5.4 7.3773
                    lineTo(5.4f, 7.3773f)
                    // V 3.0088
                    verticalLineTo(3.0088f)
                    // C 5.4 2.3217 5.681 1.6688 6.1715 1.1918
                    curveTo(5.4f, 2.3217f, 5.681f, 1.6688f, 6.1715f, 1.1918f)
                    // C 6.6611 0.7157 7.3194 0.4531 8 0.4531
                    curveTo(6.6611f, 0.7157f, 7.3194f, 0.4531f, 8f, 0.4531f)
                    // C 8.6806 0.4531 9.3389 0.7157 9.8285 1.1918
                    curveTo(8.6806f, 0.4531f, 9.3389f, 0.7157f, 9.8285f, 1.1918f)
                    // C 10.319 1.6688 10.6 2.3217 10.6 3.0088
                    curveTo(10.319f, 1.6688f, 10.6f, 2.3217f, 10.6f, 3.0088f)
                    // V 7.3773
                    verticalLineTo(7.3773f)
                    // L 10.8452 7.5436
                    lineTo(10.8452f, 7.5436f)
                    // C 10.8453 7.5437 10.8454 7.5437 10.8455 7.5438
                    curveTo(10.8453f, 7.5437f, 10.8454f, 7.5437f, 10.8455f, 7.5438f)
                    // C 11.7189 8.1348 12.3805 8.985 12.7283 9.9742
                    curveTo(11.7189f, 8.1348f, 12.3805f, 8.985f, 12.7283f, 9.9742f)
                    // C 13.0763 10.9639 13.0904 12.0369 12.7683 13.0352
                    curveTo(13.0763f, 10.9639f, 13.0904f, 12.0369f, 12.7683f, 13.0352f)
                    // C 12.4463 14.0331 11.8068 14.8998 10.9487 15.5126
                    curveTo(12.4463f, 14.0331f, 11.8068f, 14.8998f, 10.9487f, 15.5126f)
                    // C 10.0909 16.125 9.0578 16.4531 8 16.4531
                    curveTo(10.0909f, 16.125f, 9.0578f, 16.4531f, 8f, 16.4531f)
                    // C 6.9422 16.4531 5.9091 16.125 5.0514 15.5126
                    curveTo(6.9422f, 16.4531f, 5.9091f, 16.125f, 5.0514f, 15.5126f)
                    // C 4.1932 14.8998 3.5537 14.0331 3.2317 13.0352
                    curveTo(4.1932f, 14.8998f, 3.5537f, 14.0331f, 3.2317f, 13.0352f)
                    // C 2.9096 12.0369 2.9237 10.9639 3.2717 9.9742
                    curveTo(2.9096f, 12.0369f, 2.9237f, 10.9639f, 3.2717f, 9.9742f)
                    // C 3.6195 8.9851 4.281 8.135 5.1543 7.544
                    curveTo(3.6195f, 8.9851f, 4.281f, 8.135f, 5.1543f, 7.544f)
                    // Z
                    close()
                    // M 5.7152 8.3718
                    moveTo(5.7152f, 8.3718f)
                    // C 5.0161 8.8448 4.4906 9.5224 4.2151 10.3059
                    curveTo(5.0161f, 8.8448f, 4.4906f, 9.5224f, 4.2151f, 10.3059f)
                    // C 3.9396 11.0895 3.9285 11.938 4.1834 12.7281
                    curveTo(3.9396f, 11.0895f, 3.9285f, 11.938f, 4.1834f, 12.7281f)
                    // C 4.4383 13.5182 4.946 14.2086 5.6324 14.6987
                    curveTo(4.4383f, 13.5182f, 4.946f, 14.2086f, 5.6324f, 14.6987f)
                    // C 6.3189 15.1888 7.1483 15.4531 8 15.4531
                    curveTo(6.3189f, 15.1888f, 7.1483f, 15.4531f, 8f, 15.4531f)
                    // C 8.8517 15.4531 9.6811 15.1888 10.3676 14.6987
                    curveTo(8.8517f, 15.4531f, 9.6811f, 15.1888f, 10.3676f, 14.6987f)
                    // C 11.054 14.2086 11.5617 13.5182 11.8166 12.7281
                    curveTo(11.054f, 14.2086f, 11.5617f, 13.5182f, 11.8166f, 12.7281f)
                    // C 12.0715 11.938 12.0604 11.0895 11.7849 10.3059
                    curveTo(12.0715f, 11.938f, 12.0604f, 11.0895f, 11.7849f, 10.3059f)
                    // C 11.5094 9.5224 10.9839 8.8448 10.2848 8.3718
                    curveTo(11.5094f, 9.5224f, 10.9839f, 8.8448f, 10.2848f, 8.3718f)
                    // L 9.6 7.9075
                    lineTo(9.6f, 7.9075f)
                    // V 3.0088
                    verticalLineTo(3.0088f)
                    // C 9.6 2.5962 9.4314 2.2005 9.1314 1.9088
                    curveTo(9.6f, 2.5962f, 9.4314f, 2.2005f, 9.1314f, 1.9088f)
                    // C 8.8313 1.617 8.4243 1.4531 8 1.4531
                    curveTo(8.8313f, 1.617f, 8.4243f, 1.4531f, 8f, 1.4531f)
                    // C 7.5757 1.4531 7.1687 1.617 6.8686 1.9088
                    curveTo(7.5757f, 1.4531f, 7.1687f, 1.617f, 6.8686f, 1.9088f)
                    // C 6.5686 2.2005 6.4 2.5962 6.4 3.0088
                    curveTo(6.5686f, 2.2005f, 6.4f, 2.5962f, 6.4f, 3.0088f)
                    // V 7.9075
                    verticalLineTo(7.9075f)
                    // L 5.7152 8.3718
                    lineTo(5.7152f, 8.3718f)
                    // Z
                    close()
                }
                
                // Mercury: a 1-wide column (x 7.5 to 8.5), capped by a half circle of radius 0.5
                // around (8, 2.9531), running down into a bulb circle of radius 3 around (8,
                // 11.4531). The column meets the circle at y 8.4946, where the circle is 1 wide:
                // 11.4531 - √(3² - 0.5²) ≈ 8.495. The mercury sits inside the shell's hole with a
                // gap of about 1 unit, for example the bulb bottom at 14.4531 against 15.4531 and
                // the column top at 2.4531 against 1.4531.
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
                    // M 8.5 2.9531
                    moveTo(8.5f, 2.9531f)
                    // C 8.5 2.677 8.2761 2.4531 8 2.4531
                    curveTo(8.5f, 2.677f, 8.2761f, 2.4531f, 8f, 2.4531f)
                    // C 7.7239 2.4531 7.5 2.677 7.5 2.9531
                    curveTo(7.7239f, 2.4531f, 7.5f, 2.677f, 7.5f, 2.9531f)
                    // L 7.5 8.4946
                    lineTo(7.5f, 8.4946f)
                    // C 6.0811 8.7326 5 9.9666 5 11.4531
                    curveTo(6.0811f, 8.7326f, 5.0f, 9.9666f, 5.0f, 11.4531f)
                    // C 5 13.11 6.3432 14.4531 8 14.4531
                    curveTo(5.0f, 13.11f, 6.3432f, 14.4531f, 8f, 14.4531f)
                    // C 9.6568 14.4531 11 13.11 11 11.4531
                    curveTo(9.6568f, 14.4531f, 11.0f, 13.11f, 11.0f, 11.4531f)
                    // C 11 9.9666 9.9189 8.7326 8.5 8.4946
                    curveTo(11.0f, 9.9666f, 9.9189f, 8.7326f, 8.5f, 8.4946f)
                    // L 8.5 2.9531
                    lineTo(8.5f, 2.9531f)
                    // Z
                    close()
                }
            }
        }.build()
    }
}
