/*
 * Draws a star icon as a progress meter, with the part up to the progress fraction in the active
 * color and the rest in the inactive color. Icon works out the pixel size, ripple and colors, and
 * adds click handling only when onClick is given. It then paints inside a Canvas through
 * drawTinted, which draws the whole star in the active tint and then repaints the trailing part,
 * clipped, in the inactive tint.
 */
package app.ui3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import app.icons.core.IconScope
import app.icons2.getStarFilled
import app.ui.dpToPx
import app.ui.pxToDp

@Composable
fun Icon(
    progress: Float,
    sizeModifier: Modifier = Modifier,
    color: ButtonColor = ButtonColor.Primary,
    inactiveColor: ButtonColor = ButtonColor.GreyLight,
    iconSize: IconSize = IconSize.Medium16,
    onClick: (() -> Unit)? = null
) {
    val painter = rememberVectorPainter(IconScope.getStarFilled().icon())
    val intrinsicSize = iconSize.size()
    val intrinsicSizePx = intrinsicSize.dpToPx()
    // The ripple is unbounded, and its radius is 0.9 of the icon side; for example, a 20px side
    // gives an 18px radius, converted back to dp.
    val ripple = ripple(bounded = false, radius = (0.9f * intrinsicSizePx).pxToDp())
    // Keyed on size, sizeModifier, onClick and ripple, so the modifier is rebuilt when any of them
    // changes.
    val modifier = remember(intrinsicSize, sizeModifier, onClick, ripple) {
        Modifier
            .size(intrinsicSize)
            .then(sizeModifier)
            .then(
                if (onClick != null) {
                    // The interaction source is created inside remember, so it lasts as long as
                    // the remembered modifier.
                    Modifier.clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple,
                        onClick = onClick
                    )
                } else Modifier
            )
    }
    val contentColor = color.color()
    val inactiveContentColor = inactiveColor.color()
    Canvas(modifier) {
        drawTinted(
            painter = painter,
            intrinsicWidth = intrinsicSizePx,
            intrinsicHeight = intrinsicSizePx,
            tint = contentColor,
            progress = progress,
            inactiveTint = inactiveContentColor
        )
    }
}

private fun DrawScope.drawTinted(
    painter: VectorPainter,
    intrinsicWidth: Float,
    intrinsicHeight: Float,
    tint: Color,
    progress: Float,
    inactiveTint: Color
) {
    // The painter is drawn as a square of the icon's pixel side, whatever the vector's own
    // intrinsic size is.
    val copiedIntrinsicSize = painter.intrinsicSize.copy(width = intrinsicWidth, height = intrinsicHeight)
    with(painter) {
        draw(size = copiedIntrinsicSize, colorFilter = ColorFilter.tint(tint))
    }
    // A progress of 1 or more skips the overdraw, so the whole star stays in the active tint.
    if (progress < 1f) {
        val w = size.width
        val h = size.height
        // Redraw the part past the progress fraction in the inactive tint
        clipRect(intrinsicWidth * progress, 0f, w, h, ClipOp.Intersect) {
            with(painter) {
                draw(size = copiedIntrinsicSize, colorFilter = ColorFilter.tint(inactiveTint))
            }
        }
    }
}
