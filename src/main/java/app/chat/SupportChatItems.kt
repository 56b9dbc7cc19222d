package app.chat

/** The chat's header: its title and description. */
data class HeaderItem(override val id: String) : SupportChatMessage()

/** A message the user sent. */
data class UserMessage(val messageId: String, val text: String) : SupportChatMessage() {
    override val id: String get() = messageId
}

/** A failed send or reply: its text and the label of the retry action. */
data class ErrorMessage(val messageId: String, val text: String, val actionLabel: String) : SupportChatMessage() {
    override val id: String get() = messageId
}

/** The partner's reply still on its way. */
data class ChatPartnerItem(val messageId: String) : SupportChatMessage() {
    override val id: String get() = messageId
}

/** The line that marks the end of a closed chat. */
data class DividerItem(override val id: String) : SupportChatMessage()
