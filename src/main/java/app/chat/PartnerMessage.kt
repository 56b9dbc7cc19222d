package app.chat

/**
 * Represents a plain text message sent by the partner within a support chat conversation.
 *
 * @property id Unique identifier for this message.
 * @property text The content of the partner's message.
 * @property actions List of raw action objects associated with the message.
 */
data class PartnerMessage(
    override val id: String,
    val text: String,
    val actions: List<Any> = emptyList(),
) : SupportChatMessage()
