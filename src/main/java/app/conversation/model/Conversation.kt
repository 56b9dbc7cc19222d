/*
 * Holds one conversation's id, its time-ordered messages and its open and close times in
 * milliseconds, and checks them all when it is built. toAiContextEntity passes these values
 * through ConversationContextFactory, which checks them again and turns them into an analytics
 * context.
 */
package app.conversation.model

import app.data2.AnalyticsContext
import android.os.Parcelable
import com.teldevo.sdk.model.facade.conversation.ConversationError
import kotlinx.parcelize.Parcelize

@Parcelize
data class Conversation(
    val id: ConversationId,
    val messages: List<ConversationMessage>,
    val openTimeStampMs: Long,
    val closeTimeStampMs: Long?,
) : Parcelable {

    init {
        require(id.value.isNotEmpty())
        // sortedBy is stable, so messages with equal timestamps keep their order and still pass;
        // any out-of-order message fails.
        require(messages.sortedBy { it.timestampMs } == messages)
        require(openTimeStampMs <= (closeTimeStampMs ?: openTimeStampMs))
        require(openTimeStampMs <= (messages.firstOrNull()?.timestampMs ?: openTimeStampMs))
        // When there is no close time, or no messages, this check passes; otherwise the close time
        // must be at or after the last message.
        require(closeTimeStampMs?.let { it >= (messages.lastOrNull()?.timestampMs ?: it) } ?: true)
    }

    fun toAiContextEntity(message: ConversationMessage?): AnalyticsContext {
        if (message != null) {
            // Membership uses data-class equality, so an equal copy of a message counts as part of
            // the conversation.
            if (!messages.contains(message)) {
                throw ConversationError(
                    ConversationErrorType.invalidMessage,
                    "Message is not part of conversation."
                )
            }
        }

        // A UserMessage fills only clientMessageId, and a ConversationAiMessage fills only
        // messageId, taken from its value. A null message leaves both null.
        return ConversationContextFactory(
            target = "conversation",
            clientConversationId = id.value,
            clientMessageId = message?.takeIf { it is UserMessage }?.id,
            conversationId = id.value,
            messageId = message?.takeIf { it is ConversationAiMessage }?.let { (it as ConversationAiMessage).value.messageId },
            conversationStart = openTimeStampMs,
            conversationEnd = closeTimeStampMs,
        ).toSnowplowContext()
    }
}
