package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The modifier of a [SizedSpacer]: a Compose modifier, so weight and align come from the
 * enclosing Row or Column scope (SpacerModifier.weight(1f)).
 */
typealias SpacerModifier = Modifier

/**
 * Empty space with an optional width and height ([size] sets both), filled with [color] if one is
 * given; a dimension left unspecified stays unconstrained. The size constraints come first and the
 * caller's modifier after them.
 */
@Composable
fun SizedSpacer(
    modifier: SpacerModifier = SpacerModifier,
    width: Dp = Dp.Unspecified,
    height: Dp = Dp.Unspecified,
    size: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
) {
    val spacerWidth = if (size != Dp.Unspecified) size else width
    val spacerHeight = if (size != Dp.Unspecified) size else height
    var sized: Modifier = Modifier
    if (spacerWidth != Dp.Unspecified) sized = sized.width(spacerWidth)
    if (spacerHeight != Dp.Unspecified) sized = sized.height(spacerHeight)
    if (color != Color.Unspecified) sized = sized.background(color)
    Spacer(sized.then(modifier))
}
