/*
 * Binds one suggestion to its click callback as a no-argument action that a button can call.
 */
package app.chat

internal class SuggestionClickAction (
    private val onSuggestionClick: (ChatSuggestion) -> Unit,
    private val suggestion: ChatSuggestion
) : Function0<Unit> {

    override fun invoke() {
        onSuggestionClick(suggestion)
    }
}
