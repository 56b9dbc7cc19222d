/*
 * Draws one suggestion as a clickable chip labelled with its text, and remembers a click action
 * that reports the suggestion to the callback.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.chip.ChatSuggestionButton
import app.ui.chip.ChipModel
import layout.HtgBoxScope

internal class SuggestionItemContent (
    private val suggestion: ChatSuggestion,
    private val onSuggestionClick: (ChatSuggestion) -> Unit
) {

    @Composable
    public fun render(scope: HtgBoxScope) {
        val text = suggestion.text
        // Keyed on both the callback and the suggestion, so the same action instance is reused
        // across recompositions until either one changes. This keeps the chip's onClick stable.
        val onClick = remember(onSuggestionClick, suggestion) {
            SuggestionClickAction(
                onSuggestionClick = onSuggestionClick,
                suggestion = suggestion
            )
        }
        ChatSuggestionButton(
            ChipModel.Clickable(text, true, onClick = onClick)
        )
    }
}
