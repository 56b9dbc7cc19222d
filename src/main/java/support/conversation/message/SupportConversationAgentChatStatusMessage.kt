/*
 * Parcelable support-conversation message reporting an agent chat status, optionally with a queue
 * position and an estimated wait time.
 */
package support.conversation.message

import android.os.Parcelable
import app.data2.UuidGenerator
import kotlinx.parcelize.Parcelize
import app.time.Clock

/**
 * Both extra fields default to null; the id and timestamp defaults are computed afresh on each
 * construction, while copy() keeps the existing values.
 */
@Parcelize
data class SupportConversationAgentChatStatusMessage(
    override val id: String = UuidGenerator.generate(),
    override val timestampMs: Long = Clock.now(),
    override val status: MessageStatus = MessageStatus.SUCCESS,
    override val suggestions: List<SupportMessage> = listOf(),
    val queuePosition: Long? = null,
    val estimatedWaitTime: Long? = null,
) : Message2()
