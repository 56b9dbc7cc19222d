package app.database.queries

internal object ConversationFactory {
    /**
     * Default mapper for getConversationById, building Conversation from the row unchanged.
     */
    fun createConversation(
        convId: String,
        listId: String?,
        openTimestamp: Long,
        closeTimestamp: Long?
    ) = Conversation(convId, listId, openTimestamp, closeTimestamp)
}
