/*
 * Models an AI reply. The timestamp defaults to Clock.now() at construction, and the status
 * defaults to SUCCESS.
 */
package app.conversation.model

import app.time.Clock
import app.model.prirara.PriraRa
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationAiMessage(
    override val id: String,
    override val timestampMs: Long = Clock.now(),
    override val status: MessageStatus = MessageStatus.SUCCESS,
    val rating: Rating2?,
    val value: PriraRa,
) : ConversationMessage()
