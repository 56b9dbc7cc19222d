/*
 * Draws a thin filled line along one axis. The orientation decides which axis fills the parent and
 * which is fixed to size, and the colour and thickness default to theme values.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme2.CompositionLocals
import app.ui.layout.Box
import app.ui.layout.Modifier2
import app.ui.modifier.updateComposeModifier
import app.ui.modifier.toModifier

@Composable
fun drawSizedBackground(
    modifier: LayoutModifier3 = LayoutModifier3,
    color: Color = CompositionLocals.theme.neutral.third,
    size: Dp = CompositionLocals.spacing.borderWidth,
    orientation: Orientation2 = Orientation2.Horizontal
) {
    val sized = when (orientation) {
        Orientation2.Horizontal -> Modifier.fillMaxWidth().height(size)
        Orientation2.Vertical -> Modifier.fillMaxHeight().width(size)
    }

    // The caller's modifier is chained before the sizing and background, so any padding it adds
    // shrinks the coloured area rather than surrounding it.
    Box(
        modifier = Modifier2.updateComposeModifier { modifier.toModifier().then(sized).background(color) }
    )
}
