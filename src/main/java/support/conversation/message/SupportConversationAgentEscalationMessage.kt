/*
 * Parcelable support-conversation message that carries the text of an agent escalation in value,
 * alongside the shared Message2 fields.
 */
package support.conversation.message

import android.os.Parcelable
import app.data2.UuidGenerator
import kotlinx.parcelize.Parcelize
import app.time.Clock

/**
 * Only value lacks a default, so it is the one argument every caller must pass.
 */
@Parcelize
data class SupportConversationAgentEscalationMessage(
    override val id: String = UuidGenerator.generate(),
    override val timestampMs: Long = Clock.now(),
    override val status: MessageStatus = MessageStatus.SUCCESS,
    override val suggestions: List<SupportMessage> = listOf(),
    val value: String,
) : Message2()
