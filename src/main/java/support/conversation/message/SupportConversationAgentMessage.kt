/*
 * Parcelable support-conversation message holding text from an agent in value, together with a
 * name.
 */
package support.conversation.message

import android.os.Parcelable
import app.data2.UuidGenerator
import kotlinx.parcelize.Parcelize
import app.time.Clock

/**
 * Both value and name are required; id, timestamp, a SUCCESS status and empty suggestions are
 * filled by defaults.
 */
@Parcelize
data class SupportConversationAgentMessage(
    override val id: String = UuidGenerator.generate(),
    override val timestampMs: Long = Clock.now(),
    override val status: MessageStatus = MessageStatus.SUCCESS,
    override val suggestions: List<SupportMessage> = listOf(),
    val value: String,
    val name: String,
) : Message2()
