/*
 * Shows selection content either as a popup dropdown or as an expandable sheet, chosen by the
 * filter argument, which defaults to dropdown. Both paths share the same expanded state, dismissal
 * callback and content.
 */
package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.PopupProperties
import app.ui.material.Expandable

@Composable
fun showSelectionMenu(
    expandedState: Expandable,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    filter: AutocompleteFilterSubcomponent = AutocompleteFilterSubcomponent.DROPDOWN,
    dismissOnClick: Boolean = true,
    content: @Composable () -> Unit,
) {
    when (filter) {
        // The popup always takes focus, and dismissOnClick controls both back-press and
        // outside-click dismissal.
        AutocompleteFilterSubcomponent.DROPDOWN ->
            DropdownMenu(
                expandedState = expandedState,
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                properties =
                    PopupProperties(
                        focusable = true,
                        dismissOnBackPress = dismissOnClick,
                        dismissOnClickOutside = dismissOnClick,
                    ),
                content = content,
            )

        // The sheet gets dismissOnClick directly and no popup properties.
        AutocompleteFilterSubcomponent.BOTTOM_SHEET ->
            expandableSheet(
                expandedState,
                onDismissRequest,
                modifier,
                dismissOnClick = dismissOnClick,
                content = content,
            )
    }
}
