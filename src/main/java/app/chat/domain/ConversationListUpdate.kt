package app.chat.domain

/**
 * Emitted on the conversation list's state flow each time the stored list changes.
 */
class ConversationListUpdate(val conversationList: ConversationList) : ConversationBase()
