package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.material.Expandable
import app.ui3.PillButton
import theme.HtgTheme

/**
 * A [PillButton] that opens [content] in a drop-down under it: a tap toggles [expandedState],
 * a tap outside closes it (the content may close it too, through the same state).
 */
@Composable
fun ExpandablePill(
    expandedState: Expandable,
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        PillButton(
            onClick = { expandedState.setExpanded(!expandedState.isExpanded()) },
            text = text,
            selected = selected,
        )
        DropdownMenu(
            expanded = expandedState.isExpanded(),
            onDismissRequest = { expandedState.setExpanded(false) },
            containerColor = HtgTheme.colors.surface,
        ) {
            // A lazy column inside needs bounded constraints.
            Box(Modifier.widthIn(max = 320.dp).heightIn(max = 360.dp)) { content() }
        }
    }
}
