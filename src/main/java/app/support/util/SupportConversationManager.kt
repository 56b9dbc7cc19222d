/*
 * Holds one support conversation in memory, saves changes through the event handler and sends each
 * new snapshot to observers. syncConversation has to run first: it loads the stored conversation,
 * adds an intro message if it is empty, marks any send left in progress as failed and then starts
 * the background loops. sendMessage validates a user message, records it as in progress and routes
 * it to feedback handling, the live agent API or the AI API, which set SUCCESS or FAILURE. A Mutex
 * serializes loads, sends, idle checks and applying polled agent messages, while two coroutine
 * loops poll agent messages every five seconds and check idleness every minute.
 */
package app.support.util

import app.prirara.support.MessageType
import app.prirara.support.SupportAiApi
import app.prirara.support.SupportMessage
import app.environment2.SessionEnvironmentProvider
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.remote.PriraRaSupportAgentMessages
import app.remote.RemoteRequester
import app.time.Clock
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.sdk.model.facade.supportconversation.SupportConversationError
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import support.conversation.message.SupportConversationStaticMessage as ConversationStaticMessage
import support.conversation.message.SupportConversationUserMessage as ConversationUserMessage
import support.conversation.message.ErrorCode
import support.conversation.message.ErrorMessage
import support.conversation.message.FeedbackMessage
import support.conversation.message.FeedbackSuggestion
import support.conversation.message.FeedbackType
import support.conversation.message.IntroMessage
import support.conversation.message.Message2
import support.conversation.message.MessageStatus
import support.conversation.message.SupportConversationAgentChatStatusMessage
import support.conversation.message.SupportConversationAgentEscalationMessage
import support.conversation.message.SupportConversationAgentMessage
import support.conversation.message.SupportConversationAiMessage
import support.conversation.message.SupportMessageType

/**
 * Implements SupportConversationRepository over a local conversation snapshot: the snapshot
 * changes through updateState, which saves first, then sets the snapshot, then emits it.
 */
internal class SupportConversationManager(
    private val config: SupportConversationConfig,
    private val repository: SupportEventHandler,
    private val priraRaSupportAiApi: SupportAiApi,
    private val priraRaSupportAgentApi: RemoteRequester<PriraRaSupportAgentMessages>,
    private val envHandle: SessionEnvironmentProvider,
) : SupportConversationRepository {
    /**
     * Guards read-modify-write sequences on the snapshot so that a send, a load, an idle check and
     * applying polled agent messages do not interleave and overwrite each other's message lists.
     */
    private val mutex = Mutex()
    /**
     * Created without replay or buffer, so a subscriber only receives snapshots emitted after it
     * subscribes, and emit suspends until current subscribers have taken the value.
     */
    private val eventFlow = MutableSharedFlow<SupportConversationStateLoaded>()
    private val state = AtomicReference(createInitialState())
    /**
     * SupervisorJob keeps the heartbeat and idle loops independent, so one loop failing does not
     * cancel the other.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val updater = SupportConversationReducer()
    override fun observeConversation(): SharedFlow<SupportConversationState> = eventFlow.asSharedFlow()
    override fun getLocalState(): SupportConversation = state.get()
    /**
     * Tracks only the heartbeat loop, so startHeartbeat can tell whether one is already running.
     */
    private var job: Job? = null

    // entities
    private fun createInitialState() =
        SupportConversation(
            id = config.id,
            offerId = "",
            messages = listOf(),
            openTimeStampMs = 0L,
            closeTimeStampMs = null,
        )

    // validations
    private suspend fun validateMessage(conversation: SupportConversation, message: ConversationUserMessage) {
        // A conversation loaded by syncConversation always holds at least the intro message, so an
        // empty list means no load has happened yet.
        if (localState.messages.isEmpty()) {
            throw SupportConversationError(
                SupportConversationErrorCode.conversationNotLoaded(),
                "Conversation not loaded. Please call load() first."
            )
        }
        // closeIfIdle can close the conversation here as a side effect, appending the closing
        // messages before the send is judged.
        if (localState.closeIfIdle()) {
            if (!message.containsNonFeedback()) {
                throw SupportConversationError(SupportConversationErrorCode.conversationClosed())
            }
        }
        val last = conversation.messages.lastOrNull()
        // The reference time is the later of the last message time and the open time. For example,
        // with open at 5000 and last message at 3000 it is 5000, so a message stamped 4000 is
        // rejected.
        val lastTs = maxOf(last?.timestampMs ?: conversation.openTimeStampMs, conversation.openTimeStampMs)
        if (lastTs > message.timestampMs) {
            throw SupportConversationError(
                SupportConversationErrorCode.invalidMessage(),
                "Invalid timestamp: last($lastTs) > user(${message.timestampMs})"
            )
        }
        // A retry is recognised by equality with the stored last message, so the caller must pass
        // the failed message back as it was stored.
        val isRetry = last == message
        if (isRetry && message.status != MessageStatus.FAILURE) {
            throw SupportConversationError(
                SupportConversationErrorCode.invalidMessage(),
                "Cannot retry existing message which is not in FAILURE state"
            )
        }
        if (!isRetry && message.status != MessageStatus.UNSENT) {
            throw SupportConversationError(
                SupportConversationErrorCode.invalidMessage(),
                "Trying to send message with invalid status ${message.status}"
            )
        }
    }

    // api
    override suspend fun syncConversation() {
        // The whole load runs under the lock so that a concurrent send cannot see a half-loaded
        // conversation.
        mutex.withLock {
            // This return leaves syncConversation itself, not just the lock block, so a repeated
            // sync does not start the background loops again.
            if (localState.messages.isNotEmpty()) return

            // A ModelError from the fetch is logged and treated like a missing conversation, so
            // both cases end in conversationNotFound.
            var conversation = try {
                repository.fetchConversation(ConversationIdQuery(config.id))
            } catch (e: ModelError) {
                Logger.logError(LogLevel.ERROR, e)
                null
            } ?: throw SupportConversationError(
                SupportConversationErrorCode.conversationNotFound(),
                "Conversation not found by id ${config.id}"
            )
            // Seeding the intro message and saving it keeps the message list non-empty, which
            // validateMessage uses as its loaded check.
            if (conversation.messages.isEmpty()) {
                conversation = conversation.copy(messages = conversation.messages + IntroMessage())
                repository.saveConversation(conversation)
            }
            state.set(conversation)
            eventFlow.emit(SupportConversationStateLoaded(conversation))
            // Runs after the snapshot is set so that its own updateState replaces the loaded state
            // with the corrected one.
            markLastInProgressFailed()
            localState.closeIfIdle()
        }
        // Runs outside the lock; polling only starts when a live agent is attached, while the idle
        // watch always starts.
        if (localState.hasLiveAgent()) startHeartbeat()
        startIdleTimeoutWatch()
    }

    override suspend fun sendMessage(message: ConversationUserMessage) {
        mutex.withLock {
            // The message is first stored as IN_PROGRESS and saved before any network call, so a
            // crash or cancellation leaves a record that the next sync turns into FAILURE.
            val current = localState
            validateMessage(current, message)

            // add the message in progress state
            val conversation = localState.let {
                val messages = it.messages.toMutableList()
                // On a retry the stored FAILURE copy is dropped so that the list holds only one
                // entry for that message.
                if (it.messages.lastOrNull() == message) {
                    // remove last if we retrying fail message
                    messages.removeAt(messages.lastIndex)
                }
                messages += message.copy(status = MessageStatus.IN_PROGRESS)
                it.copy(messages = messages)
            }
            updateState(conversation)

            try {
                val suggestion = message.suggestions.firstOrNull()
                // The order matters: a feedback suggestion is handled locally even when a live
                // agent is attached; otherwise the agent takes the message if present, and the AI
                // API is the fallback.
                when {
                    suggestion is FeedbackSuggestion -> submitFeedback(message, suggestion)
                    conversation.hasLiveAgent() -> sendToAgentApi(message)
                    else -> sendToAiApi(message)
                }
            } catch (e: ModelError) {
                // just log error since we saved it locally
                Logger.logError(LogLevel.ERROR, e)
            }
        }
    }

    // private
    private suspend fun SupportConversation.closeIfIdle(): Boolean {
        // Once a close time is set the conversation counts as closed, and nothing is appended
        // again.
        if (closeTimeStampMs != null) return true
        val last = messages.lastOrNull()?.timestampMs ?: return false
        val now = Clock.nowMs()
        // Closes when the gap since the last message reaches the timeout. For example, with
        // timeoutInMs 300000, a last message at 1000 and now at 301000, the gap is exactly 300000
        // and the chat closes.
        if (now - last >= config.timeoutInMs) {
            val messages = messages.toMutableList()
            messages += ConversationStaticMessage(type = SupportMessageType.CHAT_CLOSED)
            messages.appendEndingMessages(this)
            updateState(copy(messages = messages, closeTimeStampMs = now))
            return true
        }
        return false
    }

    private suspend fun markLastInProgressFailed() {
        // Reads the stored copy rather than the snapshot and returns quietly if nothing is stored
        // or the list is empty.
        val conversation = repository.fetchConversation(ConversationIdQuery(config.id)) ?: return
        val last = conversation.messages.lastOrNull() ?: return
        if (last.status != MessageStatus.IN_PROGRESS) return
        val newMessages = conversation.messages.toMutableList()
        newMessages.removeAt(newMessages.lastIndex)
        // The when lists each message type so that the matching copy function can set FAILURE
        // while keeping the concrete type.
        newMessages += when (last) {
            is SupportConversationAiMessage -> last.copy(status = MessageStatus.FAILURE)
            is FeedbackMessage -> last.copy(status = MessageStatus.FAILURE)
            is IntroMessage -> last.copy(status = MessageStatus.FAILURE)
            is ConversationUserMessage -> last.copy(status = MessageStatus.FAILURE)
            is ConversationStaticMessage -> last.copy(status = MessageStatus.FAILURE)
            is SupportConversationAgentChatStatusMessage -> last.copy(status = MessageStatus.FAILURE)
            is SupportConversationAgentEscalationMessage -> last.copy(status = MessageStatus.FAILURE)
            is SupportConversationAgentMessage -> last.copy(status = MessageStatus.FAILURE)
            is ErrorMessage -> last.copy(status = MessageStatus.FAILURE)
        }
        updateState(conversation.copy(messages = newMessages))
    }

    private fun countUnreadUserMessages(): Int {
        // With no live agent time there is nothing to count. Otherwise user messages at or after
        // that time are counted, so messages at 100, 200 and 300 with the agent time at 200 give
        // 2.
        val since = localState.liveAgentTimeStampMs ?: return 0
        return localState.messages.filterIsInstance<ConversationUserMessage>().count { it.timestampMs >= since }
    }

    private fun ConversationUserMessage.containsNonFeedback(): Boolean {
        if (suggestions.isEmpty()) return false
        return suggestions.all { it is FeedbackSuggestion }
    }

    private suspend fun submitFeedback(message: ConversationUserMessage, suggestion: FeedbackSuggestion) {
        // Feedback gets a local thank-you reply chosen by the answer, and no remote call is made.
        val feedbackMessage = when (suggestion.type) {
            FeedbackType.YES -> ConversationStaticMessage(type = SupportMessageType.THANK_YOU_FOR_FEEDBACK)
            FeedbackType.NO -> ConversationStaticMessage(type = SupportMessageType.THANK_YOU_FOR_FEEDBACK_WITH_HELP)
        }
        val messages = localState.messages.toMutableList().apply {
            // Drops the IN_PROGRESS copy that sendMessage appended and replaces it with the
            // SUCCESS version, followed by the reply.
            removeAt(lastIndex)
            add(message.copy(status = MessageStatus.SUCCESS))
            add(feedbackMessage)
        }
        updateState(localState.copy(messages = messages))
    }

    private fun startHeartbeat() {
        // Prevents a second polling loop when sync runs again while a heartbeat is still active.
        if (job?.isActive == true) return
        job = scope.launch {
            flow {
                while (currentCoroutineContext().isActive) {
                    emit(Unit)
                    delay(5_000)
                }
            }.onEach {
                try {
                    // Cancelling the collecting coroutine ends the loop once the conversation is
                    // closed or the poll fails; a ModelError thrown out of the poll is only
                    // logged, so polling goes on.
                    if (!requestAgentHandover()) currentCoroutineContext().cancel()
                } catch (e: ModelError) {
                    Logger.logError(LogLevel.ERROR, e)
                }
            }.collect()
        }
    }

    private fun startIdleTimeoutWatch() {
        scope.launch {
            flow {
                while (currentCoroutineContext().isActive) {
                    emit(Unit)
                    delay(60_000)
                }
            }.onEach {
                // Each check takes the lock so that a closure cannot interleave with a send or
                // with applied agent messages.
                mutex.withLock {
                    try {
                        if (localState.closeIfIdle()) currentCoroutineContext().cancel()
                    } catch (e: ModelError) {
                        Logger.logError(LogLevel.ERROR, e)
                    }
                }
            }.collect()
        }
    }

    // returns false once the conversation is closed or the request failed
    private suspend fun requestAgentHandover(): Boolean {
        return try {
            // The network fetch runs outside the lock, so sends are not blocked while the poll
            // waits for a response.
            val response = priraRaSupportAgentApi.fetchMessages(localState.id.value, envHandle.session)
            mutex.withLock {
                // Messages are applied one at a time to the latest snapshot, and a ModelError on
                // one is logged so the rest are still applied.
                response.messages.forEach {
                    try {
                        updateState(updater.applyMessage(localState, it))
                    } catch (e: ModelError) {
                        Logger.logError(LogLevel.ERROR, e)
                    }
                }
                !localState.isClosed()
            }
        } catch (e: ModelError) {
            Logger.logError(LogLevel.ERROR, e)
            false
        }
    }

    /**
     * Saving comes before the in-memory update, so observers are never shown a snapshot that has
     * not been handed to the repository.
     */
    private suspend fun updateState(conversation: SupportConversation) {
        repository.saveConversation(conversation)
        state.set(conversation)
        eventFlow.emit(SupportConversationStateLoaded(conversation))
    }

    private suspend fun sendToAiApi(message: ConversationUserMessage) {
        // Captures the snapshot holding the IN_PROGRESS message, which is the last entry replaced
        // on both success and failure.
        var conversation = localState
        try {
            val response: SupportMessage = priraRaSupportAiApi.sendMessage(
                conversation.id.value,
                conversation.offerId,
                message.value,
                envHandle.session,
            )
            conversation = conversation.copy(
                messages = conversation.messages.toMutableList().apply {
                    removeAt(lastIndex)
                    add(message.copy(status = MessageStatus.SUCCESS))
                    add(response.toMessage())
                }
            )
            // A CHAT_ENDED reply closes the conversation at once: it appends the closed notice and
            // the ending messages and sets the close time.
            if (response.type == MessageType.CHAT_ENDED) {
                conversation = conversation.copy(
                    messages = conversation.messages.toMutableList().apply {
                        add(ConversationStaticMessage(type = SupportMessageType.CHAT_CLOSED))
                        appendEndingMessages(conversation)
                    },
                    closeTimeStampMs = Clock.nowMs(),
                )
            }
            updateState(conversation)
        } catch (e: Throwable) {
            conversation = conversation.copy(
                messages = conversation.messages.toMutableList().apply {
                    removeAt(lastIndex)
                    add(message.copy(status = MessageStatus.FAILURE))
                }
            )
            // NonCancellable lets the FAILURE state be saved even when the caller was cancelled;
            // the error is then rethrown, and sendMessage catches only ModelError.
            withContext(NonCancellable) { updateState(conversation) }
            throw e
        }
    }

    private suspend fun sendToAgentApi(message: ConversationUserMessage) {
        val conversation = localState
        try {
            // The agent is given the count of user messages since it joined.
            priraRaSupportAgentApi.sendMessage(conversation.id.value, message.value, countUnreadUserMessages(), envHandle.session)
            val messages = conversation.messages.toMutableList().apply {
                removeAt(lastIndex)
                add(message.copy(status = MessageStatus.SUCCESS))
            }
            // The message list comes from the snapshot taken before the call, but the other fields
            // come from the current snapshot.
            updateState(this.localState.copy(messages = messages))
        } catch (e: Throwable) {
            val messages = conversation.messages.toMutableList().apply {
                removeAt(lastIndex)
                add(message.copy(status = MessageStatus.FAILURE))
            }
            withContext(NonCancellable) { updateState(localState.copy(messages = messages)) }
            throw e
        }
    }

    /**
     * ANSWER and CHAT_ENDED both become AI messages, AGENT_FORM becomes an escalation message and
     * ERROR becomes an error message with the AI error code.
     */
    private fun SupportMessage.toMessage(): Message2 =
        when (type) {
            MessageType.ANSWER, MessageType.CHAT_ENDED -> SupportConversationAiMessage(
                id = messageId,
                value = message
            )
            MessageType.AGENT_FORM -> SupportConversationAgentEscalationMessage(
                id = messageId,
                value = message
            )
            MessageType.ERROR -> ErrorMessage(
                id = messageId,
                value = message,
                code = ErrorCode.AI_API_ERROR
            )
        }

    companion object
}
