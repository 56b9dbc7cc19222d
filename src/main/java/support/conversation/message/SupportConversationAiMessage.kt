/*
 * Parcelable support-conversation message type for AI replies, keeping the reply text in value.
 */
package support.conversation.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.time.Clock

/**
 * Unlike the agent message types, id has no generated default, so every caller must supply it.
 */
@Parcelize
data class SupportConversationAiMessage(
    override val id: String,
    override val timestampMs: Long = Clock.now(),
    override val status: MessageStatus = MessageStatus.SUCCESS,
    override val suggestions: List<SupportMessage> = listOf(),
    val value: String,
) : Message2()
