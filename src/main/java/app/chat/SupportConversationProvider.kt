package app.chat

import app.data2.AnalyticsContext
import app.data2.UrlString
import app.support.conversation.EventConfig
import app.support.conversation.EventRequest
import app.support.conversation.SupportConversationListEvent
import app.support.util.SupportConversationConfig
import app.support.util.SupportConversationRepository
import app.support.util.SupportConversationStateLoaded
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import support.conversation.message.SupportConversationUserMessage as ConversationUserMessage
import support.conversation.message.Message2

/**
 * Manages support chat conversations.
 *
 * Orchestrates interactions with conversation and list facades, handling state,
 * events, and message processing. Provides methods for opening conversations,
 * sending messages, refreshing data, and mapping items for UI representation.
 */
class SupportConversationProvider(
    private val supportConversationListFacadeFactory: AnalyticsRequestFactory,
    private val supportConversationFacadeFactory: ChatRequestFactory,
) {
    /**
     * Replay of 1 gives a late observer the most recently opened conversation. DROP_OLDEST means
     * emit never suspends and the newer conversation replaces the older one.
     */
    private val events = MutableSharedFlow<SupportConversationRepository>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** Current facade for the active conversation. */
    private var conversation: SupportConversationRepository? = null

    /** Facade for the conversation list opened by [openConversation]. */
    private var chatFacade: EventRequest? = null

    /**
     * Maps a message of the active conversation to its analytics context.
     *
     * @param message The message to map.
     * @return The corresponding AnalyticsContext, or null if there is no conversation or mapping fails.
     */
    fun findConversationItem(message: Message2?): AnalyticsContext? {
        // Null until openConversation has stored a conversation.
        val conversation = this.conversation?.localState ?: return null
        return conversation.toItemOrNull(message)
    }

    /**
     * Requests a new conversation from the conversation list facade.
     */
    suspend fun refresh() {
        // Throws IllegalStateException unless openConversation has set the list facade.
        val chat = requireChatFacade()
        chat.createConversation()
    }

    /**
     * Observes support conversation events as a Flow.
     *
     * The returned flow emits the loaded states of every opened conversation,
     * together with its current local state.
     */
    fun observeEvents() = events.flatMapMerge { conversation ->
        merge(
            conversation.observeConversation().mapNotNull { state ->
                when (state) {
                    is SupportConversationStateLoaded -> state.conversation
                    else -> null
                }
            },
            flowOf(conversation.localState),
        )
    }

    /**
     * Opens a conversation for the given ID.
     *
     * Initializes the list facade, picks the newest conversation of the list (or creates one),
     * and keeps the internal state up to date.
     *
     * @param id Identifier passed to the list facade.
     */
    suspend fun openConversation(id: String) {
        // Each call replaces the list facade. The call stays suspended for as long as the list
        // flow keeps emitting.
        chatFacade = supportConversationListFacadeFactory.build(EventConfig(id))
        val states = requireChatFacade().observeConversationList()
        // The current local list is merged in so it is handled without waiting for a remote
        // result. The newest conversation (latest creation time) is opened. An empty list creates a
        // conversation, and repeats of the same item are
        // dropped so no duplicate facade is built.
        merge(
            states
                .mapNotNull { it as? SupportConversationListEvent }
                .mapNotNull { it.data },
            flowOf(requireChatFacade().localState),
        )
            .map { it.items.maxByOrNull { item -> item.creationTimestampInMs } ?: requireChatFacade().createConversation() }
            .distinctUntilChanged()
            .map { supportConversationFacadeFactory.build(SupportConversationConfig(it.conversationId, UrlString(""))) }
            .collect { conversation ->
                conversation.syncConversation()
                // Assigned only after sync returns, so sendMessage throws until the first
                // conversation is synced. It is then published to observers.
                this.conversation = conversation
                events.emit(conversation)
            }
    }

    private fun requireChatFacade(): EventRequest {
        return chatFacade ?: throw IllegalStateException("Facade not initialized. Call load() first.")
    }

    private fun requireConversation(): SupportConversationRepository {
        return conversation ?: throw IllegalStateException("Facade not initialized. Call load() first.")
    }

    /**
     * Sends a user message to the current conversation.
     *
     * Requires that a conversation has been opened via [openConversation].
     *
     * @param message The ConversationUserMessage to send.
     * @shortDoc Sends a message in the conversation.
     */
    suspend fun sendMessage(message: ConversationUserMessage) {
        requireConversation().sendMessage(message)
    }

    /**
     * Acts only on the first event that has messages. If that conversation is closed, a new one is
     * requested, otherwise nothing happens. Later events are ignored.
     */
    suspend fun processMessages() {
        val flow = observeEvents()
        flow.filter { it.messages.isNotEmpty() }.take(1).collect {
            if (it.closeTimeStampMs != null) {
                refresh()
            }
        }
    }
}
