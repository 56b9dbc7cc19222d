package app.support.util

/**
 * Selects one conversation by id, the only query kind handleMessage serves.
 */
class ConversationIdQuery(val id: SupportConversationId): ConversationQuery()
