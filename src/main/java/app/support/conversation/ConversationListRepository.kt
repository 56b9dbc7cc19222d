package app.support.conversation

/**
 * Where support conversation lists are kept: reads the list a key selects (null when none is
 * stored) and adds a list's new conversations.
 */
interface ConversationListRepository {
    suspend fun syncItems(content: SupportConversationList)

    suspend fun getConversationList(key: ConversationListKey): SupportConversationList?
}
