/*
 * Defines conversation repository error kinds as NamedIdentifier values, with shared instances for
 * unsupported predicates, database errors and items that already exist.
 */
package app.chat.domain

import app.sdk.NamedIdentifier

class ConversationError2(
    value: String,
) : NamedIdentifier(value) {
    companion object {
        val repoUnsupportedPredicate: ConversationError2 = ConversationError2("repo_unsupported_predicate")
        val repoDb: ConversationError2 = ConversationError2("repo_db")
        val itemAlreadyExist: ConversationError2 = ConversationError2("item_already_exist")
    }
}
