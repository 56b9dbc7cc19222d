/*
 * Appends a closing FeedbackMessage to a message list. Whether it is added depends on the
 * conversation's live-agent state.
 */
package app.support.util

import support.conversation.message.SupportConversationStaticMessage as ConversationStaticMessage
import support.conversation.message.FeedbackMessage
import support.conversation.message.Message2 as SupportConversationMessage
import support.conversation.message.SupportMessageType

fun MutableList<SupportConversationMessage>.appendEndingMessages(supportConversation: SupportConversation) {
    // With a live agent, feedback is added only if the conversation's own messages, not this list,
    // contain an AGENT_AVAILABLE static message.
    if (supportConversation.hasLiveAgent()) {
        val hasAgentAvailableMessage = supportConversation.messages
            .filterIsInstance<ConversationStaticMessage>()
            .lastOrNull { it.type == SupportMessageType.AGENT_AVAILABLE } != null
        if (hasAgentAvailableMessage) {
            add(FeedbackMessage())
        }
    } else {
        add(FeedbackMessage())
    }
}
