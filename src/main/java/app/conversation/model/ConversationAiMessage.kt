package app.conversation.model

import clock.now
import app.model.prirara.PriraRa
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationAiMessage(
    override val id: String,
    override val timeStampMs: Long = now(),
    override val status: MessageStatus = MessageStatus.SUCCESS,
    val rating: Rating?,
    val value: PriraRa,
) : ConversationMessage()
