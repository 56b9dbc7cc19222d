package support.conversation.message

import android.os.Parcelable
import app.data2.UuidGenerator
import kotlinx.parcelize.Parcelize
import time.Clock

/**
 * Only value is required; instances built separately with equal values are still unequal unless an
 * id is passed.
 */
@Parcelize
data class SupportConversationAgentEscalationMessage(
    override val id: String = UuidGenerator.Instance.generate(),
    override val timeStampMs: Long = Clock.now(),
    override val status: MessageStatus = MessageStatus.SUCCESS,
    override val suggestions: List<Parcelable> = listOf(),
    val value: String,
) : Message2()
