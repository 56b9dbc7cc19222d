/*
 * Parcelable message typed by the user, saved with null priraRa columns and no child rows.
 */
package app.conversation.model

import app.time.Clock
import app.data2.UuidGenerator
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserMessage(
    override val id: String,
    override val timestampMs: Long,
    override val status: MessageStatus,
    val value: String
) : ConversationMessage() {
    /**
     * Builds a new message with a generated id, the Clock.now() time and UNSENT status.
     */
    constructor(value: String) : this(UuidGenerator.generate(), Clock.now(), MessageStatus.UNSENT, value)

    override fun toString(): String {
        return "ConversationUserMessage(id=$id, timeStampMs=$timestampMs, status=$status, value=$value)"
    }
}
