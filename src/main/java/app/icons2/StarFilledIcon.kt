/*
 * Draws a filled five-pointed star on a 16 by 16 dp vector, using one path inside a group that
 * sets no transform. The fill is createIcon's color, which defaults to the LocalIconColors primary
 * and so must be read during composition.
 */
package app.icons2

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
import bridge.LocalIconColors
import app.icons.core.IconProvider

class StarFilledIcon : IconProvider {

    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }

    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        return ImageVector.Builder(
            name = "StarFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            group {
                path(
                    fill = SolidColor(color),
                    strokeAlpha = 1.0f,
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The star is one closed outline with ten corners. Each outer point is rounded
                    // by two curves that pass through its tip, such as the top tip at (8.0001,
                    // 0.5). The five inner corners, such as (5.4639, 5.0092), are sharp joins
                    // between straight lines.
                    moveTo(8.4485f, 0.7787f)
                    curveTo(8.3643f, 0.608f, 8.1904f, 0.5f, 8.0001f, 0.5f)
                    curveTo(7.8098f, 0.5f, 7.636f, 0.608f, 7.5518f, 0.7787f)
                    lineTo(5.4639f, 5.0092f)
                    lineTo(0.7953f, 5.6876f)
                    curveTo(0.607f, 5.7149f, 0.4505f, 5.8469f, 0.3917f, 6.0279f)
                    curveTo(0.3329f, 6.2089f, 0.3819f, 6.4076f, 0.5182f, 6.5404f)
                    lineTo(3.8964f, 9.8334f)
                    // The lower-left arm runs from the inner corner at (3.8964, 9.8334) down to
                    // the rounded bottom-left tip, which ends at (3.8244, 15.0102).
                    lineTo(3.0989f, 14.4831f)
                    curveTo(3.0668f, 14.6707f, 3.1439f, 14.8603f, 3.2978f, 14.9721f)
                    curveTo(3.4518f, 15.084f, 3.656f, 15.0988f, 3.8244f, 15.0102f)
                    // The bottom inner corner sits at x 8.0001, the axis the star is mirrored
                    // about. For example, 8.0001 − 5.4639 = 2.5362 and 10.5364 − 8.0001 = 2.5363.
                    lineTo(8.0001f, 12.8149f)
                    lineTo(12.1758f, 15.0102f)
                    curveTo(12.3443f, 15.0988f, 12.5484f, 15.084f, 12.7024f, 14.9721f)
                    curveTo(12.8564f, 14.8603f, 12.9335f, 14.6707f, 12.9013f, 14.4831f)
                    lineTo(12.1038f, 9.8334f)
                    lineTo(15.4821f, 6.5404f)
                    curveTo(15.6183f, 6.4076f, 15.6674f, 6.2089f, 15.6086f, 6.0279f)
                    curveTo(15.5498f, 5.8469f, 15.3933f, 5.7149f, 15.2049f, 5.6876f)
                    lineTo(10.5364f, 5.0092f)
                    lineTo(8.4485f, 0.7787f)
                    close()
                }
            }
        }.build()
    }
}
