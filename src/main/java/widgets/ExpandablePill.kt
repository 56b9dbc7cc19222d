package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.ui.material.Expandable
import app.ui3.PillButton
import theme.HtgTheme

/**
 * A pill that opens its content in a popup below it: a tap toggles [expandedState], a tap outside
 * or back collapses it. The popup's height is bounded, so scrolling content (a lazy list) fits.
 */
@Composable
fun ExpandablePill(
    expandedState: Expandable,
    text: String,
    selected: Boolean,
    content: @Composable () -> Unit,
) {
    Box {
        PillButton(
            onClick = { expandedState.setExpanded(!expandedState.isExpanded()) },
            text = text,
            selected = selected,
        )
        if (expandedState.isExpanded()) {
            Popup(
                onDismissRequest = { expandedState.setExpanded(false) },
                properties = PopupProperties(focusable = true),
            ) {
                val shape = HtgTheme.shapes.card
                Box(
                    modifier = Modifier
                        .widthIn(min = 160.dp, max = 320.dp)
                        .heightIn(max = 320.dp)
                        .clip(shape)
                        .border(HtgTheme.spacing.hairline, HtgTheme.colors.border, shape)
                        .background(HtgTheme.colors.background.primary),
                ) {
                    content()
                }
            }
        }
    }
}
