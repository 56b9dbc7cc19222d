package app.support.util

/**
 * Selects one conversation by id, the only query kind fetchConversation serves.
 */
class ConversationIdQuery(val id: SupportConversationId): ConversationQuery()
