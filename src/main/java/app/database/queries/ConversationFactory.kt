package app.database.queries

internal object ConversationFactory {
    /**
     * Default mapper for getConversationById, building TblConversation from the row unchanged.
     */
    fun createConversation(
        convId: String,
        listId: String?,
        openTimestamp: Long,
        closeTimestamp: Long?
    ) = TblConversation(convId, listId, openTimestamp, closeTimestamp)
}
