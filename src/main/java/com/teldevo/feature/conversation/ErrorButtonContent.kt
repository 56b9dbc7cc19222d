/*
 * Draws the error part of a conversation as three pieces in order: a full-width, vertically
 * centred row, a medium spacer, then a small neutral button with the conversation error button
 * text. Pressing the button sends a Retry event carrying the ConversationAiFailure this instance
 * was built with, so the receiver gets back the exact failure object it supplied.
 */
package com.teldevo.feature.conversation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import chat.ConversationComposables
import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent as ConversationAction
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiFailure
import app.ui3.ButtonStyle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui3.SizedSpacer
import app.ui3.SpacingSize
import app.ui3.Button as StyledButton
import app.ui.layout.AnimatedColumnScope
import layout.AppRow
import app.resources.StringResourceIds
import theme.HtgTheme
import theme.stringResource as resourceString

internal class ErrorButtonContent(
    private val eventCallback: (ConversationAction) -> Unit,
    private val conversationAiFailure: ConversationAiFailure,
) {

    @Composable
    internal fun RenderErrorButton(scope: AnimatedColumnScope) {
        with(scope) {
            // The row's content is a shared lambda read from a singleton, so it does not depend on
            // this failure or on the callback.
            AppRow(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                content = ConversationComposables.instance.rowContent,
            )
            SizedSpacer(height = HtgTheme.spacing.medium)
            StyledButton(
                onClick = {
                    eventCallback(ConversationAction.Retry(conversationAiFailure))
                },
                text = resourceString(StringResourceIds.app_conversation_error_message_button),
                style = ButtonStyle.Neutral,
                spacingSize = SpacingSize.Small,
                modifier = Modifier.padding(HtgTheme.spacing.xSmall),
            )
        }
    }
}
