/*
 * Defines the named error kinds that conversation code attaches to ConversationError. Each kind is
 * a single shared instance in the companion object, built from a fixed snake_case string.
 */
package app.conversation.model

import app.sdk.NamedIdentifier

/**
 * It is a class rather than an enum, so other kinds can be made by calling the constructor with a
 * new string.
 */
class ConversationErrorType(value: String) : NamedIdentifier(value) {

    companion object {

        val repoUnsupportedPredicate: ConversationErrorType = ConversationErrorType("repo_unsupported_predicate")

        val repoDb: ConversationErrorType = ConversationErrorType("repo_db")

        val conversationClosed: ConversationErrorType = ConversationErrorType("conversation_closed")

        val invalidMessage: ConversationErrorType = ConversationErrorType("invalid_message")

        val invalidContext: ConversationErrorType = ConversationErrorType("invalid_context")

    }

}
