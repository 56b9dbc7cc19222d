package app.conversation.model

/**
 * Emitted on a chat session's status flow each time the stored conversation changes.
 */
class ConversationUpdate(val conversation: Conversation)
