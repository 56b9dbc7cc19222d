/*
 * Keeps one chat conversation in a repository and publishes every saved change through a shared
 * flow. Each mutating call runs under a single mutex, so it re-reads the conversation, checks and
 * edits it, saves it and then emits the new state before any other call can change it.
 * Construction blocks until a last message left IN_PROGRESS is marked FAILURE, and starts a
 * background loop that checks once a minute whether the conversation should be closed. Once the
 * conversation has a close timestamp, the loop stops and sendMessage is refused.
 */
package app.conversation.model

import prirara.PriraRaFeedback
import prirara.ConversationCache
import app.environment2.SessionEnvironmentProvider
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.model.prirara.ApiClient
import app.time.Clock
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.sdk.model.facade.conversation.ConversationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext

class ChatSession(
    private val config: ConversationConfig,
    private val repository: ConversationRepository2,
    private val conversationApi: ApiClient,
    private val feedbackApi: ConversationCache,
    private val envHandle: SessionEnvironmentProvider,

    private val timeoutMillis: Long = Clock.nowMs(),
) : ConversationRepository {

    /**
     * Serializes sendMessage, rateConversation, the minute check and the startup repair, so that
     * the read, edit and save steps of one call never interleave with another's.
     */
    private val mutex = Mutex()

    /**
     * With no replay or buffer, a collector receives only the updates emitted after it subscribes,
     * and emit waits until current collectors take each value.
     */
    private val messagesFlow = MutableSharedFlow<ConversationUpdate>()

    private val stateFlow = messagesFlow.asSharedFlow()

    /**
     * SupervisorJob keeps a failure in one child coroutine from cancelling the scope. Only the
     * minute loop is launched here.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    init {
        scope.launch {
            // The first tick is emitted at once, so the expiry check also runs right after
            // construction, and then every 60 seconds.
            flow {
                // Check every minute
                while (coroutineContext.isActive) {
                    emit(Unit)
                    delay(60_000)
                }
            }.onEach {
                mutex.withLock {
                    // Only ModelError is logged and survives. Any other exception ends the
                    // collection and stops the loop.
                    try {
                        // Stop checking once the conversation is closed
                        if (renewConversationIfExpired(getConversation())) {
                            // Cancels the collecting coroutine, which ends the loop after the
                            // conversation is found closed.
                            coroutineContext.cancel()
                        }
                    } catch (e: ModelError) {
                        Logger.logError(LogLevel.ERROR, e)
                    }
                }
            }.collect()
        }

        // Blocks the constructing thread until the repair is saved. The lock makes the repair wait
        // if the first tick of the loop already holds it.
        runBlocking {
            mutex.withLock {
                failStuckMessages()
            }
        }
    }

    override fun getStatusFlow() = stateFlow

    /**
     * Ends the minute loop, which otherwise runs until the conversation closes (never for one
     * without messages).
     */
    override fun close() {
        scope.cancel()
    }

    override suspend fun sendFeedback(feedback: PriraRaFeedback) {
        // A feedback without a message id skips both lookups. This runs without the mutex and does
        // not change the stored conversation.
        if (feedback.messageId != null) {
            val conversation = repository.fetchConversation(ConversationById(config.id))
                ?: throw ConversationError(
                    subcategory = ConversationErrorType.invalidContext,
                    message = "Could not find conversation for feedback",
                )

            val messageIndex = conversation.messages.indexOfFirst { it.id == feedback.messageId }

            if (messageIndex == -1) {
                throw ConversationError(
                    subcategory = ConversationErrorType.invalidContext,
                    message = "Could not find message by given id in conversation for feedback",
                )
            }
        }

        feedbackApi.sendFeedback(feedback, envHandle.session)
    }

    /**
     * Blocks the calling thread until the fetch returns. A missing conversation or a ModelError
     * both yield a new empty conversation, which is not saved.
     */
    override fun getConversation(): Conversation = runBlocking {
        try {
            repository.fetchConversation(ConversationById(config.id)) ?: buildEmptyConversation()
        } catch (e: ModelError) {
            Logger.logError(LogLevel.ERROR, e)
            buildEmptyConversation()
        }
    }

    override suspend fun sendMessage(
        message: UserMessage,
    ) {
        mutex.withLock {
            var conversation = repository.fetchConversation(ConversationById(config.id))
                ?: buildEmptyConversation()

            // A closed conversation is rejected. This call may also close an expired conversation
            // itself, saving and emitting it before the error is thrown.
            if (renewConversationIfExpired(conversation)) {
                throw ConversationError(subcategory = ConversationErrorType.conversationClosed)
            }

            val lastMessage = conversation.messages.lastOrNull()

            val lastMessageTimeStamp = lastMessage?.timestampMs ?: conversation.openTimeStampMs

            // Check if message timestamp is smaller than last message timestamp
            if (lastMessageTimeStamp.coerceAtLeast(conversation.openTimeStampMs) > message.timestampMs) {
                throw ConversationError(
                    subcategory = ConversationErrorType.invalidContext,
                    message = "invalid timestamp: last(${
                        lastMessageTimeStamp.coerceAtLeast(
                            conversation.openTimeStampMs,
                        )
                    }) > user(${message.timestampMs})",
                )
            }

            // Resending the same message as the last entry counts as a retry. It must be in
            // FAILURE and replaces that entry in place rather than adding a duplicate.
            if (lastMessage == message) {
                check(message.status == MessageStatus.FAILURE) {
                    throw ConversationError(subcategory = ConversationErrorType.invalidContext, message = "can not retry existing message which is not in FAILURE state")
                }

                conversation = conversation.copy(messages = conversation.messages.toMutableList().apply {
                    removeAt(lastIndex)
                    add(message.copy(status = MessageStatus.IN_PROGRESS))
                })
            } else {
                check(message.status == MessageStatus.UNSENT) {
                    throw ConversationError(subcategory = ConversationErrorType.invalidContext, message = "trying to send message with invalid status ${message.status}")
                }
                conversation = conversation.copy(messages = conversation.messages.toMutableList().apply {
                    add(message.copy(status = MessageStatus.IN_PROGRESS))
                })
            }

            // The IN_PROGRESS state is saved and emitted before the network call, so observers see
            // the message while the request is pending.
            repository.saveConversation(conversation)
            messagesFlow.emit(ConversationUpdate(conversation))

            try {
                val apiResponse = conversationApi.sendMessage(
                    conversationId = conversation.id.value,
                    message = message.value,
                    envHandle.session,
                )

                val aiResponse = ConversationAiMessage(
                    id = apiResponse.messageId,
                    rating = null,
                    value = apiResponse,
                )

                // The last entry is still this call's IN_PROGRESS message because the mutex is
                // held. It becomes SUCCESS, followed by the reply.
                conversation = conversation.copy(
                    messages = conversation.messages.toMutableList().apply {
                        removeAt(lastIndex)
                        add(message.copy(status = MessageStatus.SUCCESS))
                        add(aiResponse)
                    },
                )
                repository.saveConversation(conversation)
                messagesFlow.emit(ConversationUpdate(conversation))
            } catch (e: Throwable) {
                conversation = conversation.copy(messages = conversation.messages.toMutableList().apply {
                    removeAt(lastIndex)
                    add(message.copy(status = MessageStatus.FAILURE))
                })
                // NonCancellable lets the FAILURE state be saved and emitted even when the
                // caller's coroutine was cancelled.
                withContext(NonCancellable) {
                    repository.saveConversation(conversation)
                    messagesFlow.emit(ConversationUpdate(conversation))
                }
                throw e
            }
        }
    }

    override suspend fun rateConversation(messageId: String, rating: Rating2?) {
        mutex.withLock {
            val conversation = repository.fetchConversation(ConversationById(config.id))
                ?: throw ConversationError(
                    subcategory = ConversationErrorType.invalidContext,
                    message = "Could not find conversation for rating",
                )

            val messageIndex = conversation.messages.indexOfFirst { it.id == messageId }

            if (messageIndex == -1) {
                throw ConversationError(
                    subcategory = ConversationErrorType.invalidContext,
                    message = "Could not find message by given id in conversation",
                )
            }

            // check for case if rating already exists
            val message = conversation.messages[messageIndex] as? ConversationAiMessage ?: return
            if (message.rating == rating) {
                return
            }

            val newMessages = conversation.messages.toMutableList().apply {
                set(messageIndex, message.copy(rating = rating))
            }
            val newState = conversation.copy(messages = newMessages)
            repository.saveConversation(newState)

            messagesFlow.emit(ConversationUpdate(newState))
        }
    }

    /**
     * Sets the close timestamp to now, then saves and emits the result. A conversation with a
     * close timestamp is treated as expired from then on.
     */
    private suspend fun renewConversation(
        conversation: Conversation,
        now: Long,
    ): Conversation {
        val updatedConversation = conversation.copy(closeTimeStampMs = now)
        repository.saveConversation(updatedConversation)
        messagesFlow.emit(ConversationUpdate(updatedConversation))
        return updatedConversation
    }

    /**
     * Uses timeoutMillis, which defaults to the clock reading at construction, as the open time.
     */
    private fun buildEmptyConversation(): Conversation {
        return Conversation(
            id = config.id,
            messages = emptyList(),

            // When conversation messages empty we set default creation date as current time
            openTimeStampMs = timeoutMillis,
            closeTimeStampMs = null,
        )
    }

    /**
     * Repairs a last message left IN_PROGRESS by an earlier run. It saves the change without
     * emitting an update, and does nothing when no conversation is stored.
     */
    private suspend fun failStuckMessages() {
        val conversation = repository.fetchConversation(ConversationById(config.id)) ?: return
        val lastMessage = conversation.messages.lastOrNull() ?: return
        if (lastMessage.status != MessageStatus.IN_PROGRESS) {
            return
        }

        val updatedMessages = conversation.messages.toMutableList().apply {
            removeAt(lastIndex)
            if (lastMessage is UserMessage) {
                add(lastMessage.copy(status = MessageStatus.FAILURE))
            } else if (lastMessage is ConversationAiMessage) {
                add(lastMessage.copy(status = MessageStatus.FAILURE))
            }
        }
        repository.saveConversation(conversation.copy(messages = updatedMessages))
    }

    /**
     * Returns true when the conversation is closed, whether it was closed before this call or is
     * closed by it.
     */
    private suspend fun renewConversationIfExpired(conversation: Conversation): Boolean {
        // When conversation closed timestamp is set, conversation is expired
        if (conversation.closeTimeStampMs != null) {
            return true
        }

        // No messages yet, nothing to expire
        val lastMessageTimestamp = conversation.messages.lastOrNull()?.timestampMs ?: return false

        val now = Clock.nowMs()

        // Messages exists, but exceeds conversation timeframe
        if (now.minus(lastMessageTimestamp) <= config.timeoutInMs) {
            return false
        }
        renewConversation(conversation, now)
        return true
    }
}
