/*
 * Keeps the conversation list of the configured offer. It reads the list from the repository. On
 * startConversation it gets a new id from the support AI API, appends it, persists the list and
 * emits it on listFlow. A mutex serializes these starts so that concurrent calls do not build from
 * the same list.
 */
package app.support.conversation

import app.prirara.support.SupportAiApi
import app.environment2.SessionEnvironmentProvider
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.support.util.SupportConversationId
import app.time.Clock
import com.teldevo.sdk.model.error.ModelError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

/**
 * Loads the support conversation list of the configured offer and appends new conversations to it,
 * publishing each update on [listFlow].
 */

class SupportConversationListLoader(
    private val config: EventConfig,
    private val repository: ConversationListRepository,
    private val priraRaSupportAiApi: SupportAiApi,
    private val envHandle: SessionEnvironmentProvider,
) : EventRequest {

    private val mutex = Mutex()
    /**
     * With no replay or buffer, updates emitted while nobody collects are lost, and new collectors
     * see only later updates.
     */
    private val resultFlow: MutableSharedFlow<SupportConversationListEvent> = MutableSharedFlow()
    override val listFlow: SharedFlow<SupportConversationListEvent> = resultFlow.asSharedFlow()

    override suspend fun startConversation(): SupportConversationListItem {
        // The lock is taken before the try and released in finally, so a failing API or repository
        // call still frees it.
        mutex.lock()
        return try {
            val conversationId = priraRaSupportAiApi.loadSync(envHandle.session)
            val item = SupportConversationListItem(SupportConversationId(conversationId), Clock.now())
            val current = loadConversationList()
            val items = loadConversationList().items.toMutableList()
                .apply {
                    add(item)
                }
            val updated = current.copy(items = items)
            repository.syncItems(content = updated)
            // Emitted only after syncItems succeeds, so a failed write throws and emits nothing.
            resultFlow.emit(SupportConversationListEvent(data = updated))
            item
        } finally {
            mutex.unlock()
        }
    }

    override fun loadConversationList(): SupportConversationList {
        // Blocks the calling thread until the read ends. A null list and a ModelError both fall
        // back to an empty list for the offer.
        return runBlocking {
            try {
                repository.getConversationList(OfferKey(offerId = config.offerId))
                    ?: createEmptyList()
            } catch (error: ModelError) {
                Logger.logError(LogLevel.ERROR, error)
                createEmptyList()
            }
        }
    }

    private fun createEmptyList(): SupportConversationList {
        return SupportConversationList(
            offerId = config.offerId,
            items = emptyList(),
        )
    }
}
