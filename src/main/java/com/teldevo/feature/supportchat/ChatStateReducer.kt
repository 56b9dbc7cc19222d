/*
 * Turns a support conversation and the user's typed text into chat screen state. withConversation
 * maps each conversation message to one SupportChatMessage through the per-type extension mappers
 * below. It puts a header item first and may add a trailing error or loading item for the last
 * user message. It also takes quick replies from the last message and turns input off once the
 * conversation has a close time. withInput only replaces the text. Both finish with
 * updateInputEnabled, which reads the rebuilt message list, so it must run after the copy.
 */
package com.teldevo.feature.supportchat

import app.support.util.SupportConversation
import com.teldevo.feature.supportchat.SupportChatViewModel.MessageType
import com.teldevo.feature.supportchat.SupportChatViewModel.SupportChatMessage
import com.teldevo.feature.supportchat.SupportChatViewModel.SupportChatState
import support.conversation.message.SupportConversationStaticMessage as ConversationStaticMessage
import support.conversation.message.SupportConversationUserMessage as ConversationUserMessage
import support.conversation.message.ErrorMessage
import support.conversation.message.FeedbackMessage
import support.conversation.message.IntroMessage
import support.conversation.message.Message2
import support.conversation.message.MessageStatus
import support.conversation.message.SupportConversationAgentChatStatusMessage
import support.conversation.message.SupportConversationAgentEscalationMessage
import support.conversation.message.SupportConversationAgentMessage
import support.conversation.message.SupportConversationAiMessage
import support.conversation.message.SupportMessageType

/**
 * Holds no state of its own: each public method takes a state and returns a changed copy, so
 * callers can use it in any order.
 */
class ChatStateReducer {

    /**
     * An agent chat status message has no text and shows as a loading item; while it is the last
     * item, sending stays disabled.
     */
    private fun SupportConversationAgentChatStatusMessage.toLoadingItem() =
        SupportChatMessage(
            id = id,
            type = MessageType.LOADING,
            rawSupportMessage = this,
        )

    private fun SupportConversationAgentEscalationMessage.toAgentFormItem() =
        SupportChatMessage(
            id = id,
            type = MessageType.AGENT_FORM,
            value = value,
            rawSupportMessage = this,
        )

    private fun SupportConversationAgentMessage.toPartnerItem() =
        SupportChatMessage(
            id = id,
            type = MessageType.PARTNER,
            value = value,
            rawSupportMessage = this,
        )

    private fun SupportConversationAiMessage.toPartnerTextItem() =
        SupportChatMessage(
            id = id,
            type = MessageType.PARTNER,
            value = value,
            rawSupportMessage = this,
        )

    private fun ErrorMessage.toErrorItem() = SupportChatMessage(
        id = id,
        type = MessageType.ERROR,
        rawSupportMessage = this,
    )

    private fun FeedbackMessage.toFeedbackItem() = SupportChatMessage(
        id = id,
        type = MessageType.FEEDBACK,
        rawSupportMessage = this,
    )

    private fun IntroMessage.toIntroItem() = SupportChatMessage(
        id = id,
        type = MessageType.INTRO,
        rawSupportMessage = this,
    )

    /**
     * A static message carries no text, so its SupportMessageType alone picks the item type. A
     * thank-you-with-help message is turned into an agent form item instead of a thank-you item.
     */
    private fun ConversationStaticMessage.toSystemItem() =
        if (type == SupportMessageType.THANK_YOU_FOR_FEEDBACK_WITH_HELP) {
            SupportChatMessage(
                id = id,
                type = MessageType.AGENT_FORM,
                rawSupportMessage = this,
            )
        } else {
            // This when is an expression, so it must name every SupportMessageType value; adding a
            // value means adding a branch here.
            SupportChatMessage(
                id = id,
                type = when (type) {
                    SupportMessageType.THANK_YOU_FOR_FEEDBACK ->
                        MessageType.THANK_YOU_FOR_FEEDBACK

                    SupportMessageType.CHAT_CLOSED -> MessageType.CHAT_CLOSED
                    SupportMessageType.THANK_YOU_FOR_FEEDBACK_WITH_HELP ->
                        MessageType.THANK_YOU_FOR_FEEDBACK_WITH_HELP

                    SupportMessageType.FINDING_AGENT ->
                        MessageType.FINDING_AGENT

                    SupportMessageType.AGENT_AVAILABLE ->
                        MessageType.AGENT_AVAILABLE

                    SupportMessageType.AGENT_NOT_AVAILABLE ->
                        MessageType.AGENT_NOT_AVAILABLE
                },
                rawSupportMessage = this,
            )
        }

    private fun ConversationUserMessage.toUserItem() =
        SupportChatMessage(
            id = id,
            type = MessageType.USER,
            value = value,
            rawSupportMessage = this,
        )

    // A failed or pending user message at the end of the conversation gets a trailing error or loading item.
    private fun statusItemsFor(lastMessage: Message2?) =
        when {
            // Example: messages [intro, user with FAILURE] become header, intro, user, then an
            // item with the fixed id "error" whose raw message is that user message. The fixed ids
            // mean at most one such item per list.
            lastMessage is ConversationUserMessage &&
                lastMessage.status == MessageStatus.FAILURE -> listOf(
                SupportChatMessage(
                    id = "error",
                    type = MessageType.ERROR,
                    rawSupportMessage = lastMessage,
                ),
            )

            lastMessage is ConversationUserMessage &&
                lastMessage.status == MessageStatus.IN_PROGRESS -> listOf(
                SupportChatMessage(
                    id = "loading",
                    type = MessageType.LOADING,
                    rawSupportMessage = lastMessage,
                ),
            )

            else -> emptyList()
        }

    /**
     * Suggestions come only from the last message, and only when the user did not send it. An
     * empty conversation or a last user message gives no quick replies.
     */
    private val List<Message2>.quickReplies
        get() =
            this.lastOrNull()
                ?.takeIf { it !is ConversationUserMessage }
                ?.suggestions
                ?: emptyList()

    /**
     * The header, with the fixed id "header", always comes first, and conversation order is kept.
     * The when has no else, so every Message2 subtype needs a branch. The first matching branch
     * wins, so branch order decides the mapping for a message that matches several types.
     */
    private fun List<Message2>.toChatItems(): List<SupportChatMessage> =
        listOf(
            SupportChatMessage(
                id = "header",
                type = MessageType.HEADER,
            ),
        ) +
            this.map { message ->
                when (message) {
                    is SupportConversationAiMessage -> message.toPartnerTextItem()
                    is FeedbackMessage -> message.toFeedbackItem()
                    is IntroMessage -> message.toIntroItem()
                    is ConversationStaticMessage -> message.toSystemItem()
                    is ConversationUserMessage -> message.toUserItem()
                    is SupportConversationAgentChatStatusMessage -> message.toLoadingItem()
                    is SupportConversationAgentEscalationMessage -> message.toAgentFormItem()
                    is SupportConversationAgentMessage -> message.toPartnerItem()
                    is ErrorMessage -> message.toErrorItem()
                }
            } +
            statusItemsFor(lastOrNull())

    // Sending is only possible with non-blank input and no loading item at the end.
    private fun SupportChatState.updateInputEnabled(): SupportChatState {
        // This is the last mapped item, not the last conversation message, so a trailing loading
        // item from statusItemsFor or from an agent chat status message counts here.
        val lastMessage = messages.lastOrNull()

        // Example: with input "hi" and a last item of type USER, sending is enabled. With input "
        // ", or with a LOADING last item, it is not. An empty list gives null, which is not
        // LOADING.
        val isSendEnabled =
            lastMessage?.type != MessageType.LOADING && input.isNotBlank()

        return copy(isSendEnabled = isSendEnabled)
    }

    fun initialState(): SupportChatState = SupportChatState()

    /**
     * Rebuilds the whole message list and suggestion list from the conversation each time, rather
     * than merging them into the old state. The input text is kept.
     */
    fun withConversation(state: SupportChatState, conversation: SupportConversation): SupportChatState {
        val messages = conversation.messages
        // Input stays available only while closeTimeStampMs is null; any close time turns it off
        // for good.
        return state.copy(
            messages = messages.toChatItems(),
            suggestions = messages.quickReplies,
            isInputAvailable = conversation.closeTimeStampMs == null,
        ).updateInputEnabled()
    }

    /**
     * Only the input changes, but send is still rechecked, because blank text turns it off.
     */
    fun withInput(state: SupportChatState, input: String): SupportChatState =
        state.copy(input = input).updateInputEnabled()
}
