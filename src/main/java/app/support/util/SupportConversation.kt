/*
 * Holds one support chat as a Parcelable value and checks it on every construction. It also turns
 * the chat into an analytics context. Any copy with new messages or timestamps re-runs the init
 * checks, so code that appends messages or closes the chat must keep these rules.
 */
package app.support.util

import android.os.Parcelable
import app.conversation.model.ConversationContextFactory
import app.data2.AnalyticsContext
import com.teldevo.sdk.model.facade.supportconversation.SupportConversationError
import kotlinx.parcelize.Parcelize
import support.conversation.message.Message2 as SupportConversationMessage
import support.conversation.message.SupportConversationAiMessage

@Parcelize
data class SupportConversation(
    val id: SupportConversationId,
    val offerId: String,
    val messages: List<SupportConversationMessage>,
    val openTimeStampMs: Long,
    val closeTimeStampMs: Long?,
    val liveAgentTimeStampMs: Long? = null
) : Parcelable {

    init {
        require(id.value.isNotEmpty())
        // Messages must already be in ascending timestamp order. sortedBy is stable, so messages
        // with equal timestamps pass in any relative order.
        require(messages.sortedBy { it.timestampMs } == messages)
        // A null close time means the chat is still open and passes. Otherwise the close time may
        // not come before the open time.
        require(openTimeStampMs <= (closeTimeStampMs ?: openTimeStampMs))
        require(openTimeStampMs <= (messages.lastOrNull()?.timestampMs ?: openTimeStampMs))
    }

    fun buildTrackingEvent(message: SupportConversationMessage?): AnalyticsContext {
        if (message != null) {
            // A non-null message must have an id found in this conversation, or invalidMessage is
            // thrown. Null skips the check and leaves both message ids null.
            if (messages.none { it.id == message.id }) {
                throw SupportConversationError(
                    SupportConversationErrorCode.invalidMessage(),
                    "Message is not part of conversation."
                )
            }
        }
        val conversationContext = ConversationContextFactory(
            target = "support_chat",
            clientConversationId = id.value,
            clientMessageId = message?.id,
            conversationId = id.value,
            messageId = (message as? SupportConversationAiMessage)?.id,
            conversationStart = openTimeStampMs,
            conversationEnd = closeTimeStampMs
        )
        return conversationContext.toSnowplowContext()
    }
}
