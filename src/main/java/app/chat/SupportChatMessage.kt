package app.chat

/**
 * Sealed class representing messages in a support chat conversation.
 *
 * Each message has a unique identifier, e.g. [PartnerMessage]: a plain text message sent by the partner.
 */
sealed class SupportChatMessage {
    /**
     * Each subclass supplies its own id, as PartnerMessage does through its constructor.
     */
    abstract val id: String
}
