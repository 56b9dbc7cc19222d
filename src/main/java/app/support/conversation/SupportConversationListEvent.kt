package app.support.conversation

/**
 * Emitted on the list's flow each time the stored support conversation list changes.
 */
class SupportConversationListEvent(val data: SupportConversationList) : SupportConversationBase()
