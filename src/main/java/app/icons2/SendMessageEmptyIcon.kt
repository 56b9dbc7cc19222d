/*
 * Produces a 16 by 16 ImageVector of an outlined send arrow pointing right, with a short bar
 * running from its left rim toward the middle. SendMessageEmptyIcon.icon() calls
 * createSendMessageEmpty with the default tint. getSendMessageEmpty returns one instance kept in a
 * file-level variable, made on the first call.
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

class SendMessageEmptyIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        return createSendMessageEmpty()
    }

    /**
     * Builds a fresh vector on each call, filled with tint, which defaults to
     * LocalIconColors.current.primary.
     */
    @Composable
    fun createSendMessageEmpty(tint: Color = LocalIconColors.current.primary): ImageVector {
        val width: Dp = 16.dp
        val height: Dp = 16.dp
        val viewportWidth: Float = 16f
        val viewportHeight: Float = 16f

        val name = "SendMessageEmpty"
        val vector = ImageVector.Builder(
            name = name,
            defaultWidth = width,
            defaultHeight = height,
            viewportWidth = viewportWidth,
            viewportHeight = viewportHeight
        ).apply {
            // The group has no translation, rotation, scaling or clip, so the path inside draws
            // exactly as if it were added directly.
            group(
                name = "", translationX = 0f, translationY = 0f,
                rotate = 0f, scaleX = 1f, scaleY = 1f, clipPathData = EmptyPath
            ) {
                // EvenOdd makes the second contour a hole in the first, whichever direction each
                // contour winds. Only the thin rim and the bar get filled.
                addPath(
                    name = "",
                    stroke = null,
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(tint),
                    pathData = PathBuilder().apply {
                    // The outer contour has rounded corners at the two left points and at the tip
                    // near (15.5, 8), with straight edges between them.
                    moveTo(1.2236f, 0.5528f)
                    curveTo(1.0490f, 0.4655f, 0.8395f, 0.4878f, 0.6872f, 0.6100f)
                    curveTo(0.5348f, 0.7322f, 0.4676f, 0.9318f, 0.5149f, 1.1213f)
                    lineTo(2.2346f, 8.0000f)
                    lineTo(0.5149f, 14.8787f)
                    curveTo(0.4676f, 15.0682f, 0.5348f, 15.2678f, 0.6872f, 15.3900f)
                    curveTo(0.8395f, 15.5122f, 1.0490f, 15.5345f, 1.2236f, 15.4472f)
                    lineTo(15.2236f, 8.4472f)
                    curveTo(15.3930f, 8.3625f, 15.5000f, 8.1894f, 15.5000f, 8.0000f)
                    curveTo(15.5000f, 7.8106f, 15.3930f, 7.6375f, 15.2236f, 7.5528f)
                    lineTo(1.2236f, 0.5528f)
                    close()
                    // The inner contour follows the outline, set inward. It detours around the
                    // rectangle x 3.1404 to 8.5834, y 7.5 to 8.5. That rectangle stays outside the
                    // hole, so it remains filled as the bar.
                    moveTo(3.1404f, 7.5000f)
                    lineTo(1.7487f, 1.9334f)
                    lineTo(13.8820f, 8.0000f)
                    lineTo(1.7487f, 14.0666f)
                    lineTo(3.1404f, 8.5000f)
                    lineTo(8.5834f, 8.5000f)
                    verticalLineTo(7.5000f)
                    lineTo(3.1404f, 7.5000f)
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
 * This one instance serves every IconScope, because getSendMessageEmpty never reads its receiver.
 */
private var sendMessageEmpty: SendMessageEmptyIcon? = null

// Lazily created, shared instance.
fun IconScope.getSendMessageEmpty(): SendMessageEmptyIcon {
    if (sendMessageEmpty != null) {
        return sendMessageEmpty!!
    }
    sendMessageEmpty = SendMessageEmptyIcon()
    return sendMessageEmpty!!
}
