/*
 * Renders one AI text entry of the conversation inside an animated column. The item's message is
 * drawn as styled text that is not highlighted.
 */
package com.teldevo.feature.conversation

import androidx.compose.runtime.Composable
import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent as ConversationAction
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiText as ReviewItem
import app.ui.layout.AnimatedColumnScope

internal class ConversationColumnContent(
    private val item: ReviewItem,
    private val eventCallback: (ConversationAction) -> Unit,
) {

    @Composable
    fun RenderConversationColumn(scope: AnimatedColumnScope) {
        with(scope) {
            showStyled(
                annotatedString = item.message,
                highlighted = false,
            )
            // The message row follows the text and gets the same item and callback, so any action
            // it raises goes to the same event handler as the rest of the screen.
            showMessageRow(
                item = item,
                eventCallback = eventCallback,
            )
        }
    }
}
