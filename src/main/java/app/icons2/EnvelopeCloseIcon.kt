/*
 * Provides a 16 by 16 dp outlined envelope icon for Compose. By default it is tinted with the
 * primary colour from LocalIconColors. A single even-odd path stacks three closed shapes, so the
 * overlaps become holes and only the border and the flap line stay filled.
 */
package app.icons2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider
import bridge.LocalIconColors

class EnvelopeCloseIcon : IconProvider {

    @Composable
    override fun icon(): ImageVector = buildEnvelopeCloseIcon()

    @Composable
    fun buildEnvelopeCloseIcon(tint: Color = LocalIconColors.current.primary): ImageVector {
        return ImageVector.Builder(
            name = "EnvelopeClose",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Every subpath winds in the same direction, so a NonZero fill would fill the overlaps
            // too. EvenOdd turns each doubly covered region into a hole.
            path(
                fill = SolidColor(tint),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer body: a rectangle from (0, 2.6777) to (16, 13.3206), with corners rounded
                // on a radius of about 1.21.
                moveTo(16.0f, 3.892f)
                curveTo(16.0f, 3.2214f, 15.4563f, 2.6777f, 14.7857f, 2.6777f)
                horizontalLineTo(1.2143f)
                curveTo(0.5437f, 2.6777f, 0.0f, 3.2214f, 0.0f, 3.892f)
                verticalLineTo(12.1063f)
                curveTo(0.0f, 12.7769f, 0.5437f, 13.3206f, 1.2143f, 13.3206f)
                lineTo(14.7857f, 13.3206f)
                curveTo(15.4563f, 13.3206f, 16.0f, 12.7769f, 16.0f, 12.1063f)
                verticalLineTo(3.892f)
                close()
                // Flap: a triangle hanging from y = 3.6777 down to a rounded tip near (8, 8.28).
                // It is cut out as a hole.
                moveTo(14.0543f, 3.6777f)
                lineTo(1.9457f, 3.6777f)
                lineTo(7.6469f, 8.1573f)
                curveTo(7.8541f, 8.3201f, 8.1458f, 8.3201f, 8.353f, 8.1573f)
                lineTo(14.0543f, 3.6777f)
                close()
                // Lower body: the area 1 unit inside the border, below a V whose tip sits near (8,
                // 9.28). The band about 1 unit thick left between this V and the flap tip forms
                // the flap line.
                moveTo(1.0f, 4.2065f)
                lineTo(1.0f, 12.1063f)
                curveTo(1.0f, 12.2247f, 1.0959f, 12.3206f, 1.2143f, 12.3206f)
                lineTo(14.7857f, 12.3206f)
                curveTo(14.9041f, 12.3206f, 15.0f, 12.2247f, 15.0f, 12.1063f)
                verticalLineTo(4.2064f)
                lineTo(8.9708f, 8.9436f)
                curveTo(8.401f, 9.3913f, 7.5989f, 9.3913f, 7.0291f, 8.9436f)
                lineTo(1.0f, 4.2065f)
                close()
            }
        }.build()
    }
}
