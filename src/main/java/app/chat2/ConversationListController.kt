/*
 * Keeps a list of conversations in a state flow, backed by a chat facade and one open conversation
 * session. startCollecting must run first: it creates the facade, which the loading and paging
 * methods read through a lateinit field. It then follows facade updates, each of which may swap
 * the current session through applySessionUpdate and restart the session collector. Session status
 * updates and paged-in conversations are merged into the list by id, so each id appears once.
 * Feedback and ratings go to the current session and are dropped while none is open.
 */
package app.chat2

import app.chat.domain.ChatRepository
import app.chat.domain.ConversationList
import app.chat.domain.ConversationListConfig
import app.chat.domain.ConversationListFactory
import app.chat.domain.ConversationListItem
import app.chat.domain.ConversationListUpdate
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.conversation.model.ConversationUpdate
import app.conversation.model.ChatSessionFactory
import app.conversation.model.Conversation
import app.conversation.model.ConversationConfig
import app.conversation.model.ConversationId
import app.conversation.model.ConversationRepository
import app.conversation.model.Environment
import app.conversation.model.Rating2
import app.data2.AnalyticsContext
import app.debugutil.FeatureFlag
import app.di.EnvironmentProvider
import prirara.PriraRaFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class ConversationListController @Inject constructor(
    private val remoteConfig: DataLoader,
    private val environmentProvider: EnvironmentProvider,
) {

    /**
     * Assigned only in startCollecting; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var conversationListFacade: ChatRepository

    /**
     * The open session whose status is collected; it is closed when replaced or on reset.
     */
    private var session: ConversationRepository? = null

    /**
     * Set by collectSession, which cancels the prior job so only one session status collection
     * runs at a time.
     */
    private var collectJob: Job? = null
    /**
     * Throws an IllegalStateException with no message while no session is open.
     */
    val requireSession: ConversationRepository
        get() = session ?: throw IllegalStateException()

    private val conversationsState: MutableStateFlow<List<Conversation>> =
        MutableStateFlow(emptyList())

    val conversations = conversationsState.asStateFlow()

    /**
     * The first facade item decides the wanted session. With current session A, the list [A, B]
     * returns at once and [B] fetches B. An empty list gives a null id, so nothing is fetched and
     * a new facade item is requested.
     */
    private suspend fun applySessionUpdate(conversationList: ConversationList) {
        val sessionId = conversationList.items.firstOrNull()?.conversationId
        val currentId = this.session?.conversation?.id
        // The non-null check stops two nulls (no session and an empty list) from counting as a
        // match.
        if (currentId == sessionId && currentId != null) {
            return
        }
        val session = sessionId?.let { fetchConversation(it) }
        // Only an open conversation becomes the current session.
        if (session != null && session.conversation.closeTimeStampMs == null) {
            // The old session is closed before the field is overwritten, because afterwards
            // nothing references it.
            this.session?.close()
            this.session = session
            val updatedConversations = appendConversation(conversations.value, session.conversation)
            conversationsState.emit(updatedConversations)
        } else {
            // Reached for an empty list or a closed conversation; the facade item it adds comes
            // back through the facade collector.
            loadConversations()
        }
    }

    /**
     * Upserts by id and keeps positions: [A, B] with B' gives [A, B'], and with C gives [A, B, C].
     */
    private fun appendConversation(conversations: List<Conversation>, conversation: Conversation) =
        conversations.associateBy { it.id }.toMutableMap().apply { put(conversation.id, conversation) }.values.toList()

    private fun collectSession(coroutineScope: CoroutineScope) {
        collectJob?.cancel()
        collectJob = coroutineScope.launch {
            // The session is read when the coroutine runs; with none, the coroutine ends at once.
            session?.statusFlow?.collect {
                when (it) {
                    is ConversationUpdate -> {
                        conversationsState.emit(appendConversation(conversations.value, it.conversation))
                    }
                }
            }
        }
    }

    /**
     * This job is not kept in a field, so neither reset nor collectSession stops it.
     */
    private fun collectConversations(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            conversationListFacade.stateFlow.collect {
                when (it) {
                    is ConversationListUpdate -> {
                        // The list is cleared before applySessionUpdate requests a new item for
                        // the empty facade.
                        if (it.conversationList.items.isEmpty()) {
                            conversationsState.emit(emptyList())
                        }
                        applySessionUpdate(it.conversationList)
                        // Uses the collector's own scope, so the session job is its child and ends
                        // with it.
                        collectSession(this@launch)
                    }
                }
            }
        }
    }

    /**
     * Puts the new conversation first and then the list in order: [A, B] with C gives [C, A, B].
     * If the id is already listed, the list's copy wins but stays at the front.
     */
    private fun prependConversation(
        list: List<Conversation>,
        conversation: Conversation
    ) = buildMap {
        put(conversation.id, conversation)
        list.forEach { put(it.id, it) }
    }.values.toList()

    /**
     * The environment comes from the feature flag on each call.
     */
    private suspend fun fetchConversation(conversationId: ConversationId): ConversationRepository {
        return ChatSessionFactory(
            ConversationConfig(
                id = conversationId,
                mode = getEnvironment()
            ),
            environmentProvider.requireEnvironment().envHandle,
        ).create()
    }

    /**
     * Returns the first facade id, in facade order, that is not in the list: facade [A, B, C] and
     * list [A] give B, and it is null once all are listed.
     */
    private fun findNewConversation(conversationList: ChatRepository?, facadeIds: List<ConversationId>) =
        conversationList?.let {
            getFacadeIds(conversationList).subtract(facadeIds.toSet()).firstOrNull()
        }

    private fun getFacadeIds(conversationList: ChatRepository) =
        conversationList.conversationList.items.map { it.conversationId }.toSet()

    private fun getEnvironment() =
        if (remoteConfig.isConfigEnabled(FeatureFlag.ConversationAiSandbox)) {
            Environment.SANDBOX
        } else {
            Environment.PRODUCTION
        }

    private fun getListIds(conversationsFlow: StateFlow<List<Conversation>>) =
        conversationsFlow.value.map { it.id }

    suspend fun loadConversations() {
        // The cast throws ClassCastException if the facade creates another item type.
        conversationListFacade.addListItem(conversationListFacade.createListItem() as ConversationListItem)
    }

    suspend fun sendFeedback(messageId: String, message: String) {
        session?.sendFeedback(PriraRaFeedback(text = message, messageId = messageId))
    }

    suspend fun clearConversations() {
        // The list is emptied before the new item is requested, so old entries do not remain.
        conversationsState.emit(emptyList())
        loadConversations()
    }

    fun getCurrentConversationModel(): AnalyticsContext? =
        session?.conversation?.toAiContextEntity(null)

    // Adds conversations known to the facade but missing from the list, continuing while the added one has no messages.
    suspend fun loadMoreConversations() {
        val newConversationId = findNewConversation(conversationListFacade, getListIds(conversations))
        if (newConversationId != null) {
            // The session is closed right away and only its conversation snapshot is kept, so
            // paged-in entries get no status updates.
            val conversation = fetchConversation(newConversationId).let { it.close(); it.conversation }
            conversationsState.emit(
                prependConversation(conversations.value, conversation)
            )
            if (conversation.messages.isEmpty()) {
                // Each call lists one more facade id, so the recursion ends once no unlisted ids
                // remain.
                loadMoreConversations()
            }
        }
    }

    suspend fun rateConversation(messageId: String, rating: Rating2?) {
        session?.rateConversation(messageId, rating)
    }

    // Refreshes a newly created facade; the current one is kept.
    suspend fun clearConversationList() {
        val sessionModel = environmentProvider.environment?.envHandle ?: return
        // Returns without work when no environment is set.
        ConversationListFactory(ConversationListConfig(), sessionModel).create().clearList()
    }

    fun hasMoreConversations(): Boolean {
        // Runs the same check as loadMoreConversations but fetches nothing.
        val resultId = findNewConversation(conversationListFacade, getListIds(conversations))
        return resultId != null
    }

    // Forgets the current session and the listed conversations; the facade, if any, stays.
    fun reset() {
        collectJob?.cancel()
        collectJob = null
        session?.close()
        session = null
        // Assigned directly instead of emitted, so reset needs no coroutine.
        conversationsState.value = emptyList()
    }

    /**
     * The facade is assigned before its collector starts and before applySessionUpdate reads its
     * current list. If the collector then sees the same first id, it returns early once that
     * session is set.
     */
    fun startCollecting(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            conversationListFacade = ConversationListFactory(
                ConversationListConfig(),
                environmentProvider.requireEnvironment().envHandle
            ).create()
            collectConversations(this)
            applySessionUpdate(conversationListFacade.conversationList)
            collectSession(this)
        }
    }
}
