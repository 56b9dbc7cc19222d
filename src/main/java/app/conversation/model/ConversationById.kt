/*
 * Query that selects one stored conversation by its id value.
 */
package app.conversation.model

class ConversationById(val id: ConversationId) : ConversationQuery()
