/*
 * Renders one row of the suggestion list. When beforeFirst is set, index 0 first gets a leading
 * divider and spacer. The padded suggestion chip follows. Every row except the last then gets a
 * divider that links it to the next item, and the last row gets a trailing divider only when
 * afterLast is set. For example, with three suggestions, rows 0 and 1 each end in a divider and
 * row 2 ends with one only if afterLast is set.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import theme.HtgTheme as AppTheme
import app.ui3.SizedSpacer
import app.ui.layout.AnimatedItemScope
import layout.BoxModifier
import layout.HtgBox
import app.ui.layout.LazyDividerInfo
import app.ui.layout.LazyListDividerOptions

internal class SuggestionItemBuilder (
    private val suggestions: List<ChatSuggestion>,
    private val options: LazyListDividerOptions,
    private val allSuggestions: List<ChatSuggestion>,
    private val onSuggestionClick: (ChatSuggestion) -> Unit
) {

    @Composable
    public fun renderItem(scope: AnimatedItemScope, index: Int) {
        // Index must be below suggestions.size, otherwise the lookup throws.
        val item = suggestions[index]

        // Divider before the first item
        if (options.beforeFirst) {
            if (index == 0) {
                LazyDividerInfo(
                    next = item,
                    options = options
                )
                SizedSpacer(height = AppTheme.spacing.medium)
            }
        }

        HtgBox(
            modifier = BoxModifier.padding(horizontal = AppTheme.spacing.medium),
            content = {
                SuggestionItemContent(
                    suggestion = item,
                    onSuggestionClick = onSuggestionClick
                ).render(this)
            }
        )

        // Divider between items, or after the last one
        if (index < allSuggestions.size - 1) {
            // Reached only when index + 1 is within allSuggestions, so next is always a real item
            // here and never null.
            LazyDividerInfo(
                previous = item,
                next = allSuggestions.getOrNull(index + 1),
                options = options
            )
            SizedSpacer(height = AppTheme.spacing.medium)
        } else {
            // The last row adds a trailing divider only when options ask for it.
            if (options.afterLast) {
                LazyDividerInfo(
                    previous = item,
                    options = options
                )
                SizedSpacer(height = AppTheme.spacing.medium)
            }
        }
    }
}
