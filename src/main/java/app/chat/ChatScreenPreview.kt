/*
 * Builds a preview of the support chat screen from sample data and handlers that do nothing.
 * invoke passes its composer and flags straight to Content. Content first checks whether it can
 * skip, then builds a fixed list of messages and two input suggestions, wraps them in a
 * SupportChatScreenState, and passes that to ChatScreen. The user-facing strings come from
 * resources through the composer, while the ids and the first two message texts are fixed
 * literals.
 */
package app.chat

import androidx.compose.runtime.Composer
import app.avatars.AvatarSourceFactory
import app.icons2.EnvelopeCloseIconHolder
import app.icons2.getTelephoneIcon
import app.resources.AppResources
import app.theme2.ComposeResources
import app.theme2.CompositionLocals
import bridge.IconResolver

internal object ChatScreenPreview : Function2<Composer, Int, Unit> {

    /**
     * Each lambda given to ChatScreen forwards to one of these private handlers, and every handler
     * returns Unit, so taps and typing in the preview change nothing.
     */
    private fun onBackClick() = Unit

    private fun onEndChat() = Unit

    private fun onRetry() = Unit

    private fun onInputChange(
        it: String,
    ) = Unit

    private fun onSendClick() = Unit

    private fun onSuggestionClick(
        it: ChatSuggestion,
    ) = Unit

    private fun onActionClick(
        it: String,
    ) = Unit

    private fun onOtherActionClick(
        it: String,
    ) = Unit

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        return Content(
            composer = composer,
            changed = changed,
        )
    }

    // Renders the chat screen with sample messages and no-op callbacks
    fun Content(
        composer: Composer,
        changed: Int,
    ) {
        // With changed = 2, the expression 2 and 11 gives 2, so the group can be skipped; with
        // changed = 3 the result is 3, so the preview is rebuilt.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The messages are listed in this order: a header, a user question, a partner reply, a
        // divider, and a partner escalation message that carries two actions. Each item has its
        // own id.
        val previewMessages = listOf(
            HeaderItem(
                id = "header",
            ),
            UserMessage(
                id = "user_1",
                text = "Hello, I have a question about my booking.",
            ),
            PartnerMessage(
                id = "ai_1",
                text = "What's your question?",
            ),
            DividerItem(
                id = "end_message",
            ),
            PartnerMessage(
                id = "ai_2",
                text = ComposeResources.getString(
                    AppResources.StringResourceIds.app_support_chat_agent_escalation_message,
                    composer,
                    0,
                ),
                actions = listOf(
                    PartnerMessageAction(
                        id = "action_1",
                        icon = EnvelopeCloseIconHolder.getEnvelopeCloseIcon(
                            iconTint = AvatarSourceFactory.create(
                                IconResolver.resolve(
                                    typography = CompositionLocals.getTypography(),
                                ),
                            ),
                        ),
                        text = ComposeResources.getString(
                            AppResources.StringResourceIds.app_support_chat_agent_escalation_message_action,
                            composer,
                            0,
                        ),
                    ),
                    PartnerMessageAction(
                        id = "action_22",
                        icon = getTelephoneIcon(
                            iconTint = AvatarSourceFactory.create(
                                IconResolver.resolve(
                                    typography = CompositionLocals.getTypography(),
                                ),
                            ),
                        ),
                        text = ComposeResources.getString(
                            AppResources.StringResourceIds.app_support_chat_agent_escalation_other_action,
                            composer,
                            0,
                        ),
                    ),
                ),
            ),
        )
        // The two suggestion texts come from string resources, and each suggestion is paired with
        // a fixed id.
        val previewInputSuggestions = listOf(
            ChatSuggestion(
                id = "suggestion_1",
                text = ComposeResources.getString(
                    AppResources.StringResourceIds.app_support_chat_intro_suggestion_bring_dog,
                    composer,
                    0,
                ),
            ),
            ChatSuggestion(
                id = "suggestion_2",
                text = ComposeResources.getString(
                    AppResources.StringResourceIds.app_support_chat_intro_suggestion_many_beds_are,
                    composer,
                    0,
                ),
            ),
        )
        // The input is empty and sending is disabled, while input stays available, so the preview
        // shows an open input field with nothing to send.
        val previewState = SupportChatScreenState(
            messages = previewMessages,
            input = "",
            inputSuggestions = previewInputSuggestions,
            isSendEnabled = false,
            isInputAvailable = true,
        )
        // The fixed changed value is passed to ChatScreen as it is, and ChatScreen's Unit result
        // is what Content returns.
        return ChatScreen(
            state = previewState,
            onBackClick = {
                onBackClick()
            },
            onEndChat = {
                onEndChat()
            },
            onRetry = {
                onRetry()
            },
            onInputChange = {
                onInputChange(it)
            },
            onSendClick = {
                onSendClick()
            },
            onSuggestionClick = {
                onSuggestionClick(it)
            },
            onActionClick = {
                onActionClick(it)
            },
            onOtherActionClick = {
                onOtherActionClick(it)
            },
            composer = composer,
            changed = 115043760,
        )
    }
}
