/*
 * Lays out the conversation error area as an AppColumn with medium padding. The column's content
 * delegates to ErrorButtonContent, passing the event callback and the failure, inside an
 * AnimatedColumnScope built from the column's own scope.
 */
package com.teldevo.feature.conversation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent as ConversationAction
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiFailure
import layout.AppColumn
import app.ui.layout.BoxScopeModifiers
import app.ui.layout.AnimatedColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import theme.HtgTheme

internal class ErrorBoxContent(
    private val eventCallback: (ConversationAction) -> Unit,
    private val conversationAiFailure: ConversationAiFailure,
) {

    @Composable
    fun RenderErrorBox(scope: BoxScopeModifiers) {
        // Children are aligned to the horizontal end, so the full-width row spans the column while
        // the narrower retry button sits at the trailing edge.
        AppColumn(
            modifier = Modifier.padding(HtgTheme.spacing.medium),
            horizontalAlignment = Alignment.End,
            content = {
                ErrorButtonContent(
                    eventCallback,
                    conversationAiFailure
                ).RenderErrorButton(AnimatedColumnScope(this))
            },
        )
    }
}
