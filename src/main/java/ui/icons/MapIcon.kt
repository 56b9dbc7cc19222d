/*
 * Supplies a 16 by 16 dp vector image through IconProvider; icon() passes through to
 * createMapIcon, whose default tint is read from LocalIconColors during composition. One even-odd
 * path inside an unclipped group is filled with that tint and never stroked. Its outer outline
 * holds three holes, leaving 1-unit walls around three slanted strips. A new ImageVector is built
 * on every call.
 */
package ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors
import app.icons.core.IconProvider

class MapIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        // No tint is passed, so the default from the composition applies.
        return createMapIcon()
    }

    @Composable
    fun createMapIcon(tint: Color = LocalIconColors.current.primary): ImageVector =
        ImageVector.Builder(
            name = "Map",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            group(
                clipPathData = EmptyPath
            ) {
                // EvenOdd: each hole subpath lies inside the outer outline and overlaps no other,
                // so each is enclosed twice and left unpainted.
                path(
                    fill = SolidColor(tint),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer outline: the right edge runs at x 16 and the left at x 0, while top
                    // and bottom zigzag through points near x 5.5 and 10.5; short cubic curves
                    // round each corner.
                    moveTo(15.7848f, 0.089f)
                    curveTo(15.9196f, 0.1824f, 16.0f, 0.336f, 16.0f, 0.5f)
                    verticalLineTo(13.625f)
                    curveTo(16.0f, 13.8334f, 15.8707f, 14.02f, 15.6756f, 14.0932f)
                    lineTo(10.678f, 15.9673f)
                    curveTo(10.582f, 16.0032f, 10.4764f, 16.0093f, 10.3796f, 15.9853f)
                    curveTo(10.3601f, 15.9805f, 10.3409f, 15.9744f, 10.322f, 15.9673f)
                    lineTo(5.5f, 14.159f)
                    lineTo(0.6756f, 15.9682f)
                    curveTo(0.522f, 16.0257f, 0.35f, 16.0044f, 0.2152f, 15.911f)
                    curveTo(0.0804f, 15.8176f, 0.0f, 15.664f, 0.0f, 15.5f)
                    verticalLineTo(2.375f)
                    curveTo(0.0f, 2.1666f, 0.1293f, 1.98f, 0.3244f, 1.9068f)
                    lineTo(5.322f, 0.0328f)
                    curveTo(5.379f, 0.0111f, 5.4393f, 0.0f, 5.5f, 0.0f)
                    curveTo(5.5607f, 0.0f, 5.621f, 0.0111f, 5.678f, 0.0328f)
                    lineTo(10.5f, 1.841f)
                    lineTo(15.3244f, 0.0318f)
                    curveTo(15.478f, -0.0257f, 15.65f, -0.0044f, 15.7848f, 0.089f)
                    close()
                    moveTo(11.0f, 2.7215f)
                    lineTo(15.0f, 1.2215f)
                    // Two vertical steps at x 15, to 3.4063 and then to 13.2785, form a single
                    // straight edge.
                    verticalLineTo(3.4063f)
                    verticalLineTo(13.2785f)
                    // (11.0999, 14.741) lies on the line from (15, 13.2785) to (11, 14.7785): both
                    // steps have slope -0.375, so the edge stays straight.
                    lineTo(11.0999f, 14.741f)
                    lineTo(11.0f, 14.7785f)
                    verticalLineTo(2.7215f)
                    close()
                    // Middle hole, x 6 to 10; its top falls from 2.7215 to 1.2215 going left, 1.5
                    // over 4 units.
                    moveTo(10.0f, 2.7215f)
                    verticalLineTo(14.7785f)
                    lineTo(6.0f, 13.2785f)
                    verticalLineTo(1.2215f)
                    lineTo(10.0f, 2.7215f)
                    close()
                    // Left hole, x 1 to 5, sloping the opposite way; the walls between holes span
                    // x 5 to 6 and 10 to 11, 1 unit each.
                    moveTo(5.0f, 1.2215f)
                    verticalLineTo(13.2785f)
                    lineTo(1.0f, 14.7785f)
                    verticalLineTo(2.7215f)
                    lineTo(5.0f, 1.2215f)
                    close()
                }
            }
        }.build()
}
