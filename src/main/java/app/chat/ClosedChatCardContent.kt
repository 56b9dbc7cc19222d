/*
 * Wraps closedChatCard in a class whose render call runs inside an animated visibility block,
 * passing the close and start-new-chat callbacks through unchanged.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class ClosedChatCardContent (
    private val onClosed: () -> Unit,
    private val onStartNewChat: () -> Unit
) {

    @Composable
    public fun render(scope: AnimatedVisibilityScope) {
        closedChatCard(
            onClosed = onClosed,
            onStartNewChat = onStartNewChat
        )
    }
}
