/*
 * Draws a 16 by 16 export glyph as a Compose ImageVector: a rounded square frame broken at its
 * top-right corner, with a filled diagonal arrow leaving through the gap. icon() calls
 * createIcon() with the primary colour from LocalIconColors, so both run inside composition. Two
 * unstroked filled paths share one group, each a single closed contour, and the vector is rebuilt
 * on every call.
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

/**
 * Export icon: a rounded square outline with an arrow pointing out of its top-right corner.
 */
class ExportIcon : IconProvider {


    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }

    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        // Viewport matches the 16 dp default size, so one path unit is one dp.
        return ImageVector.Builder(
            name = "Export",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            group {
                // Rounded square outline, open at the top-right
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
                    // Traces the outer edge, with a corner radius of 3.2273, then steps 1 unit
                    // inward at the gap and returns along the inner edge, with a radius of 2.2273.
                    // This makes the 1-unit frame a single contour that needs no hole.
                    moveTo(3.2273f, 0f)
                    curveTo(1.4449f, 0f, 0f, 1.4449f, 0f, 3.2273f)
                    verticalLineTo(12.7727f)
                    curveTo(0f, 14.5551f, 1.4449f, 16f, 3.2273f, 16f)
                    horizontalLineTo(12.7727f)
                    curveTo(14.5551f, 16f, 16f, 14.5551f, 16f, 12.7727f)
                    // The right edge stops at y = 10.8125 and the top edge stops at x = 5.1875.
                    // Since 5.1875 + 10.8125 = 16, the two gaps mirror each other across the line
                    // x + y = 16.
                    verticalLineTo(10.8125f)
                    horizontalLineTo(15f)
                    verticalLineTo(12.7727f)
                    curveTo(15f, 14.0028f, 14.0028f, 15f, 12.7727f, 15f)
                    horizontalLineTo(3.2273f)
                    curveTo(1.9972f, 15f, 1f, 14.0028f, 1f, 12.7727f)
                    verticalLineTo(3.2273f)
                    curveTo(1f, 1.9972f, 1.9972f, 1f, 3.2273f, 1f)
                    horizontalLineTo(5.1875f)
                    verticalLineTo(0f)
                    horizontalLineTo(3.2273f)
                    close()
                }

                // Arrow pointing up-right (filled)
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
                    // The arrow head is an L of two 1-unit-wide arms along the top and right
                    // edges, reaching x = 8 and y = 8. Its outer corner is rounded by the final
                    // curve.
                    moveTo(16f, 1.1818f)
                    verticalLineTo(8f)
                    horizontalLineTo(15f)
                    verticalLineTo(1.7071f)
                    // The shaft edges lie on x + y = 16.7071 and x + y = 15.2929, so the shaft is
                    // 1.4142 / √2 = 1 unit thick. The values 1.7071 and 14.2929 are where those
                    // lines meet the inner edges of the arms.
                    lineTo(7.6717f, 9.0354f)
                    lineTo(6.9646f, 8.3283f)
                    lineTo(14.2929f, 1f)
                    // Each arm ends 2.8125 units short of the frame's gap: 8 - 5.1875 on the top
                    // and 10.8125 - 8 on the right.
                    horizontalLineTo(8f)
                    verticalLineTo(0f)
                    horizontalLineTo(14.8182f)
                    curveTo(15.4709f, 0f, 16f, 0.5291f, 16f, 1.1818f)
                    close()
                }
            }
        }.build()
    }
}
