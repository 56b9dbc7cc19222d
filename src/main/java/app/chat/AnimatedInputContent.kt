/*
 * Wraps the chat text field in a class whose render call runs inside an animated visibility block,
 * passing the text, enabled flag and both callbacks to ChatInput.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.booking.summary.ChatInput

internal class AnimatedInputContent (
    private val input: String,
    private val enabled: Boolean,
    private val onInputChange: (String) -> Unit,
    private val onSend: () -> Unit
) {

    @Composable
    public fun render(scope: AnimatedVisibilityScope) {
        ChatInput(input, enabled, onInputChange, onSend)
    }
}
