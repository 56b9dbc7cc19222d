package app.support.util

/**
 * What a support conversation publishes on observeConversation once it is loaded and after each
 * change: the conversation as it now stands.
 */
class SupportConversationStateLoaded(val conversation: SupportConversation) : SupportConversationState()
