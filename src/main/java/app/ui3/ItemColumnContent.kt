/*
 * Builds the column content of a dropdown: one clickable, minimum-sized, full-width row for each
 * entry of actionScope.dropdownItems, with divider spacers between the rows.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

@Composable
internal fun ItemColumnContent(
    actionScope: TopBarActionScope,
    expandedState: Expandable,
): @Composable HtgColumnScope.() -> Unit = {
    actionScope.dropdownItems.forEachIndexed { index, item ->

        val minimalSpacedBox = RowModifier
            .applyDefaultMinSize(minWidth = 100.dp, minHeight = 48.dp)
            .clickable(
                onClick = remember(expandedState, item) {
                    {
                        // The click lambda is remembered per expandedState and item, so it is
                        // rebuilt only when either changes; it collapses the menu before running
                        // the item's onClick.
                        expandedState.expanded = false
                        item.onClick()
                    }
                }
            )

        val columnModifier =
            minimalSpacedBox
                .padding(AppTheme.spacing.itemPadding)
                .fillMaxWidth()

        HtgRow(
            modifier = columnModifier,
            content = ItemRowContent(item = item),
        )
        // No spacer is drawn after the last item, so n items get n-1 separators, and an empty list
        // draws nothing.
        if (index != actionScope.dropdownItems.size - 1) {
            IconSizeSpacer(
                color = AppTheme.colors.border.primary,
                modifier = DividerModifier.padding(horizontal = AppTheme.spacing.itemPadding),
            )
        }

    }
}
