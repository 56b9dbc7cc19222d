/*
 * Defines the error codes used with SupportConversationError. Each code is a single instance
 * created once in the companion object. Callers get codes through the accessor functions, so a
 * given code is the same object every time it is thrown, not a new one.
 */
package app.support.util

import app.sdk.NamedIdentifier

class SupportConversationErrorCode(value: String) : NamedIdentifier(value) {
    companion object {
        private val unsupportedPredicate = SupportConversationErrorCode("repo_unsupported_predicate")
        private val repoDb = SupportConversationErrorCode("repo_db")
        private val conversationClosed = SupportConversationErrorCode("conversation_closed")
        private val invalidMessage = SupportConversationErrorCode("invalid_message")
        private val conversationNotFound = SupportConversationErrorCode("conversation_not_found")
        private val conversationNotLoaded = SupportConversationErrorCode("conversation_not_loaded")
        private val invalidContactForm = SupportConversationErrorCode("invalid_contact_form")
        private val invalidAgentMessage = SupportConversationErrorCode("invalid_agent_message")
        private val invalidConversationType = SupportConversationErrorCode("invalid_conversation_type")

        /**
         * Each accessor returns the stored instance unchanged and never builds a new one.
         */
        fun conversationClosed() = conversationClosed

        fun conversationNotFound() = conversationNotFound

        fun conversationNotLoaded() = conversationNotLoaded

        fun invalidAgentMessage() = invalidAgentMessage

        fun invalidMessage() = invalidMessage

        fun repoDb() = repoDb

        fun unsupportedPredicate() = unsupportedPredicate
    }
}
