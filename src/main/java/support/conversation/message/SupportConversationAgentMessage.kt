package support.conversation.message

import android.os.Parcelable
import app.data2.UuidGenerator
import kotlinx.parcelize.Parcelize
import time.Clock

/**
 * Both value and name are required; status defaults to SUCCESS and suggestions to an empty list.
 */
@Parcelize
data class SupportConversationAgentMessage(
    override val id: String = UuidGenerator.Instance.generate(),
    override val timeStampMs: Long = Clock.now(),
    override val status: MessageStatus = MessageStatus.SUCCESS,
    override val suggestions: List<Parcelable> = listOf(),
    val value: String,
    val name: String,
) : Message2()
