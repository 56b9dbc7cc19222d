/*
 * Applies one incoming live-agent event to a SupportConversation and returns an updated copy,
 * leaving the input untouched. The event's intent picks the change: appending an error, agent text
 * or static status messages; updating the queue position on the latest chat status message; or
 * closing the chat with ending messages and a close time. Each branch builds a new mutable list
 * from the current messages, and the copy re-runs SupportConversation's init checks. Validation
 * failures throw SupportConversationError, and other intents return the conversation unchanged.
 */
package app.support.util

import app.remote.AgentIntent
import app.remote.AgentMessage
import app.time.Clock
import com.teldevo.sdk.model.facade.supportconversation.SupportConversationError
import support.conversation.message.SupportConversationStaticMessage as ConversationStaticMessage
import support.conversation.message.ErrorCode
import support.conversation.message.ErrorMessage
import support.conversation.message.SupportConversationAgentChatStatusMessage
import support.conversation.message.SupportConversationAgentMessage
import support.conversation.message.SupportMessageType

class SupportConversationReducer {
    fun applyMessage(supportConversation: SupportConversation, message: AgentMessage): SupportConversation {
        return when (message.intent) {
            // Connection loss only appends an error message. The chat stays open and its close
            // time is unchanged.
            AgentIntent.CONNECTION_LOST -> {
                val messages = supportConversation.messages.toMutableList().apply {
                    add(
                        ErrorMessage(
                            value = "Connection lost",
                            code = ErrorCode.LIVE_AGENT_CONNECTION_LOST
                        )
                    )
                }
                supportConversation.copy(messages = messages)
            }
            AgentIntent.CHAT_REQUEST_SUCCESS, AgentIntent.QUEUE_UPDATED -> {
                // Finds the most recent status message anywhere in the list, not necessarily the
                // final element. Throws invalidMessage if there is none.
                val agentChatStatusMessage = supportConversation.messages
                    .lastOrNull { it is SupportConversationAgentChatStatusMessage }
                    .let {
                        if (it is SupportConversationAgentChatStatusMessage) {
                            it
                        } else {
                            throw SupportConversationError(
                                SupportConversationErrorCode.invalidMessage(),
                                "SupportConversationAgentChatStatusMessage not found as a last message."
                            )
                        }
                    }
                // Passes a copy with the event's queue position and wait time, and a predicate
                // that matches the original status message by id.
                val messages = ListReplaceKt.replaceMatching(
                    supportConversation.messages.toMutableList(),
                    agentChatStatusMessage.copy(
                        queuePosition = message.queuePosition,
                        estimatedWaitTime = message.estimatedWaitTime
                    ),
                ) { it.id == agentChatStatusMessage.id }
                supportConversation.copy(messages = messages)
            }
            AgentIntent.CHAT_ACTIVE -> {
                val messages = supportConversation.messages
                    .toMutableList()
                    .apply {
                        // Drops whatever message is last, if any, before adding the agent notice.
                        // On an empty list removeLastOrNull does nothing.
                        removeLastOrNull()
                        add(
                            ConversationStaticMessage(
                                type = SupportMessageType.AGENT_AVAILABLE
                            )
                        )
                    }
                supportConversation.copy(messages = messages)
            }
            AgentIntent.CHAT_REQUEST_FAILED -> {
                val messages = supportConversation.messages
                    .toMutableList()
                    .apply {
                        // Same removal as CHAT_ACTIVE, then the not-available and closed notices
                        // in that order, ahead of any feedback message.
                        removeLastOrNull()
                        add(
                            ConversationStaticMessage(
                                type = SupportMessageType.AGENT_NOT_AVAILABLE
                            )
                        )
                        add(
                            ConversationStaticMessage(
                                type = SupportMessageType.CHAT_CLOSED
                            )
                        )
                        // appendEndingMessages reads the original conversation's messages, so it
                        // does not see the notices just added here.
                        appendEndingMessages(supportConversation)
                    }
                supportConversation.copy(
                    messages = messages,
                    closeTimeStampMs = Clock.now()
                )
            }
            AgentIntent.MESSAGE -> {
                val agentMessage = message.message
                val agentName = message.agentName
                // Both the text and the agent name must be non-blank. After these checks the
                // compiler treats both as non-null for the constructor below.
                when {
                    agentMessage.isNullOrBlank() -> {
                        throw SupportConversationError(
                            SupportConversationErrorCode.invalidAgentMessage(),
                            "Agent message was empty."
                        )
                    }
                    agentName.isNullOrBlank() -> {
                        throw SupportConversationError(
                            SupportConversationErrorCode.invalidAgentMessage(),
                            "Agent name was empty."
                        )
                    }
                    else -> Unit
                }
                val newMessage = SupportConversationAgentMessage(
                    value = agentMessage,
                    name = agentName
                )
                val messages = supportConversation.messages
                    .toMutableList().apply {
                        add(newMessage)
                    }
                supportConversation.copy(messages = messages)
            }
            AgentIntent.CHAT_ENDED -> {
                // Unlike CHAT_REQUEST_FAILED, the last message is kept, and only the closed notice
                // and ending messages are appended.
                val messages = supportConversation.messages
                    .toMutableList()
                    .apply {
                        add(
                            ConversationStaticMessage(
                                type = SupportMessageType.CHAT_CLOSED
                            )
                        )
                        appendEndingMessages(supportConversation)
                    }
                supportConversation.copy(
                    messages = messages,
                    closeTimeStampMs = Clock.now()
                )
            }
            else -> supportConversation
        }
    }
}
