/*
 * Draws small animated status marks: HtgBadge shows a count in a pill that fades and expands in
 * when count is non-null and collapses out when it becomes null, and htgDivider draws a fixed 6dp
 * dot. In both, the visible flag only chooses the fill colour through rememberColor: true gives
 * the theme error colour, false the neutral disabled colour. The badge keeps its own measured
 * height in state and feeds it back as its minimum width.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import layout.Box
import layout.HtgRow
import app.ui.layout.Modifier2
import app.ui.layout.ModifierChain
import state.rememberLatest
import app.theme2.CompositionLocals
import units.pxToDp

private val DotSize: Dp = 6.dp

@Composable
internal fun HtgBadge(
    count: Int?,
    visible: Boolean = true,
    modifier: ModifierChain = ModifierChain.Default,
) {
    // Whether the badge is shown depends only on count being non-null; the visible parameter does
    // not hide it, it only changes the colour.
    AnimatedVisibility(
        visible = count != null,
        enter = fadeIn() + expandHorizontally(clip = false),
        exit = fadeOut() + shrinkHorizontally(clip = false),
    ) {
        val countState = rememberLatest(count)
        HtgRow(modifier) {
            // Holds the last laid-out height in pixels. It starts at 0, so the first pass has no
            // width floor; the height reported by onGloballyPositioned then triggers a
            // recomposition with the real floor. For example, a reported height of 20px gives a
            // 20px minimum width, so a single digit sits in a circle.
            var heightPx by remember { mutableStateOf(0) }
            Box(
                modifier = Modifier2
                    // The badge is never narrower than it is tall.
                    .sizeIn(minWidth = heightPx.pxToDp())
                    .background(
                        color = rememberColor(visible),
                        shape = CompositionLocals.shapeSet.pill,
                    )
                    .clip(shape = CompositionLocals.shapeSet.pill)
                    .padding(
                        horizontal = CompositionLocals.spacing.small,
                    )
                    .onGloballyPositioned { coordinates ->
                        heightPx = coordinates.size.height
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The text comes from countState rather than count directly; a null value renders
                // as an empty string and 7 renders as "7".
                Text(text = countState.value?.toString().orEmpty())
            }
        }
    }
}

@Composable
fun htgDivider(
    visible: Boolean = true,
) {
    // Same colour rule as the badge, but with a fixed size and no text, padding or measuring.
    Box(
        modifier = Modifier2
            .size(
                size = DotSize,
            )
            .background(
                color = rememberColor(visible),
                shape = CompositionLocals.shapeSet.pill,
            ),
    )
}

// The colour is picked once per value of [visible]; later changes of the passed colours are not applied.
@Composable
private fun rememberColor(
    visible: Boolean,
    errorColor: Color = CompositionLocals.theme.error.main,
    primaryColor: Color = CompositionLocals.theme.neutral.disabled,
): Color {
    return remember(visible) {
        mutableStateOf(if (visible) errorColor else primaryColor)
    }.value
}
