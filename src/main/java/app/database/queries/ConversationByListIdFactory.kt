/*
 * Builds the default TblConversation result for the list-id lookup, passing all four column values
 * through unchanged.
 */
package app.database.queries

internal object ConversationByListIdFactory {
    fun createConversation(
        convId: String,
        listId: String?,
        openTimestamp: Long,
        closeTimestamp: Long?
    ) = TblConversation(convId, listId, openTimestamp, closeTimestamp)
}
