/*
 * Serves one conversation list, identified by config.id, on top of a ChatDataSource. Reads fall
 * back to an empty list when the store has no row or reports a ModelError. Writes run under a
 * single Mutex, so the fetch, duplicate check, save and publish steps of addListItem cannot
 * interleave with clearList. Each successful change is emitted on a SharedFlow that callers
 * observe through getStateFlow. New items take their conversation id from the API client, called
 * with the session's environment, and their timestamp from Clock.
 */
package app.chat.domain

import app.conversation.model.ConversationId
import app.environment2.SessionEnvironmentProvider
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.model.prirara.ApiClient
import app.time.Clock
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.sdk.model.facade.conversationlist.ConversationListError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConversationListController(
    private val config: ConversationListConfig,
    private val repository: ChatDataSource,
    private val priraRaConversationApi: ApiClient,
    private val envHandle: SessionEnvironmentProvider
) : ChatRepository {
    private val mutex = Mutex()
    /**
     * This flow has no replay and no buffer. emit suspends until current subscribers take the
     * value, and an update emitted while nobody collects is dropped rather than stored.
     */
    private val updates = MutableSharedFlow<ConversationListUpdate>()
    private val updatesFlow = updates.asSharedFlow()
    override fun getStateFlow(): SharedFlow<ConversationListUpdate> = updatesFlow

    /**
     * Blocks the calling thread until the fetch finishes. A null result (no stored list row) and a
     * ModelError both give an empty list for config.id.
     */
    override fun getConversationList(): ConversationList = runBlocking {
        try {
            repository.fetchList(
                ConversationIdRequest(config.id)
            ) as ConversationList? ?: createDefaultList()
        } catch (e: ModelError) {
            Logger.logError(LogLevel.ERROR, e)
            createDefaultList()
        }
    }

    private fun createDefaultList() = ConversationList(config.id, emptyList())

    /**
     * Removes the stored list row, then publishes an empty list. Holding the lock keeps this from
     * interleaving with addListItem.
     */
    override suspend fun clearList() = mutex.withLock {
        repository.deleteList(config.id)
        // The emit runs while the lock is still held, so a slow collector also delays the next
        // addListItem or clearList.
        updates.emit(
            ConversationListUpdate(
                createDefaultList()
            )
        )
    }

    override suspend fun createListItem(): ConversationListItem {
        val convId = priraRaConversationApi.loadSync(envHandle.session)
        return ConversationListItem(
            conversationId = ConversationId(convId),
            creationTimestampInMs = Clock.now()
        )
    }

    override suspend fun addListItem(conversationListItem: ConversationListItem) =
        mutex.withLock {
            val conversationList = repository.fetchList(
                ConversationIdRequest(config.id)
            ) as ConversationList? ?: createDefaultList()

            // Duplicates are matched by conversation id only, so the same id with a different
            // timestamp is still rejected.
            val reduced =
                conversationList.items.filter { it.conversationId == conversationListItem.conversationId }

            if (reduced.isNotEmpty()) {
                throw ConversationListError(
                    subcategory = ConversationError2.itemAlreadyExist,
                    "Item already part of the conversation list"
                )
            }

            val newList =
                conversationList.copy(items = conversationList.items + conversationListItem)

            // The save happens before the emit, so if saveList throws, no update is published and
            // the lock is released by withLock.
            repository.saveList(
                newList
            )
            updates.emit(
                ConversationListUpdate(newList)
            )
        }
}
