package app.support.conversation

import kotlinx.coroutines.flow.SharedFlow

/**
 * The support conversation list of one offer: its stored list, the start of a new conversation in
 * it, and the list's changes.
 */
interface EventRequest {
    val listFlow: SharedFlow<SupportConversationListEvent>

    suspend fun startConversation(): SupportConversationListItem

    fun loadConversationList(): SupportConversationList

    suspend fun createConversation(): SupportConversationListItem = startConversation()

    fun observeConversationList(): SharedFlow<SupportConversationListEvent> = listFlow

    val localState: SupportConversationList get() = loadConversationList()
}
