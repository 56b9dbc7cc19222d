/*
 * Puts the conversation column into an AppColumn. The column's content builds a
 * ConversationColumnContent from the same item and callback and hands it an AnimatedColumnScope
 * wrapping the AppColumn's receiver scope.
 */
package com.teldevo.feature.conversation

import androidx.compose.runtime.Composable
import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent as ConversationAction
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiText as ReviewItem
import layout.AppColumn
import app.ui.layout.AnimatedColumnScope

internal class ConversationScreenContent(
    private val item: ReviewItem,
    private val eventCallback: (ConversationAction) -> Unit,
) {

    @Composable
    fun RenderConversationScreen() {
        AppColumn(
            content = { ConversationColumnContent(item, eventCallback).RenderConversationColumn(AnimatedColumnScope(this)) },
        )
    }
}
