/*
 * Persists conversations and their messages in the app database and rebuilds them on fetch.
 * saveConversation replaces a conversation inside one transaction: it drops any existing row,
 * reinserts it with the old listId, then writes each message through insertMessage, which adds
 * offer and search-parameter child rows for AI messages. fetchConversation reads the conversation
 * row, maps each message row back by its msgTypeId through toMessage, and rebuilds AI search
 * metadata with loadMetadata. Saving rethrows ModelError as is and wraps any other Throwable in
 * ConversationError, while fetching logs failures and returns null.
 */
package app.conversation.model

import app.database.queries.AppDatabase
import app.database.queries.TblConversationMessage
import app.filter3.FilterKey
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.model.prirara.ContextSources
import app.model.prirara.PriraRa
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameters
import app.search.parameters.SearchParametersBuilder
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.sdk.model.facade.conversation.ConversationError
import search.validation.SuccessValidator

/**
 * Holds no cached state; every call reads or writes the database it was given.
 */
class ConversationRepository2(private val database: AppDatabase) : ConversationListener {
    // Type ids as stored in the msgTypeId column.
    private enum class MessageType(val typeId: Long) {
        /**
         * These ids are written into existing rows, so renumbering them would make stored rows map
         * to the wrong type or fail in toMessage.
         */
        USER_MESSAGE(0),
        AI_MESSAGE(1),
    }

    /**
     * A row missing either priraRa column fails require with IllegalArgumentException. fetchConversation
     * wraps and logs that and returns null.
     */
    private fun TblConversationMessage.toAiMessage(): ConversationMessage {
        require(priraRaId != null && priraRaType != null)
        // Each offer row contributes its offerId to the ContextSources list.
        val offers = database.conversationMessageOfferQueries.getOffersByMessageId(msgId).executeAsList()
        // A stored rating that matches no Rating2 value becomes null instead of failing. The
        // message id doubles as messageId. Options are never persisted, so they are always empty
        // after reload.
        return ConversationAiMessage(
            id = msgId,
            timestampMs = timestamp,
            status = ConversationMappers.messageStatusFromLong(status),
            rating = rating?.let { r -> Rating2.values().firstOrNull { it.value == r.toInt() } },
            value = PriraRa(
                id = priraRaId!!,
                type = ConversationMappers.conversationTypeFromLong(priraRaType!!),
                data = ContextSources(offers.map { it.offerId }),
                messageId = msgId,
                message = msg,
                options = emptyList(),
                searchParameters = loadMetadata(msgId)
            )
        )
    }

    private fun TblConversationMessage.toUserMessage(): ConversationMessage {
        return UserMessage(
            id = msgId,
            timestampMs = timestamp,
            status = ConversationMappers.messageStatusFromLong(status),
            value = msg
        )
    }

    private fun TblConversationMessage.toMessage(): ConversationMessage {
        // An unknown msgTypeId, for example 2, matches no entry and throws ConversationError;
        // fetchConversation then logs it and returns null for the whole conversation.
        val messageType = MessageType.values().firstOrNull { t -> t.typeId == msgTypeId }
            ?: throw ConversationError(ConversationErrorType.invalidMessage, "Received unsupported message type $msgTypeId")
        return when (messageType) {
            MessageType.USER_MESSAGE -> toUserMessage()
            MessageType.AI_MESSAGE -> toAiMessage()
        }
    }

    // Known filter descriptors supply their validators; unknown names fall back to SuccessValidator.
    private fun loadMetadata(id: String): SearchParameters {
        // Each stored row carries only name, numeric type and value; the validator is not stored
        // and is rebuilt below.
        val parameters = database.conversationMessageSearchParameterQueries.getSearchParametersByMessageId(id)
            .executeAsList()
        // Maps each FilterKey descriptor name to its descriptor, so a stored parameter with a
        // matching name gets that key's validator back.
        val fixed = FilterKey.values().associateBy({ it.descriptor.name }, { it.descriptor })
        val builder = SearchParametersBuilder()
        parameters.forEach {
            // Decodes the Long written by searchParameterTypeToLong in insertMessage.
            val descriptor = ConversationMappers.searchParameterTypeFromLong(it.type)
            builder.addValue(
                SearchParameterDescriptor(
                    name = it.name,
                    type = descriptor,
                    validator = (fixed[it.name]?.validator ?: SuccessValidator)
                ),
                it.value_
            )
        }
        return builder.build()
    }


    /**
     * Writes one message row and, for AI messages, its offer and search-parameter rows. It is
     * called inside saveConversation's transaction, so a failure here rolls back the whole conversation
     * write.
     */
    private fun insertMessage(conversationId: ConversationId, message: ConversationMessage) {
        // For AI messages the msg column holds the user query, which toAiMessage reads back as
        // message.
        database.conversationMessageQueries.insert(
            messageId = message.id,
            conversationId = conversationId.value,
            status = ConversationMappers.messageStatusToLong(message.status),
            timestamp = message.timestampMs,
            msgTypeId = when (message) {
                is ConversationAiMessage -> MessageType.AI_MESSAGE.typeId
                is UserMessage -> MessageType.USER_MESSAGE.typeId
            },
            message = when(message) {
                is ConversationAiMessage -> message.value.message
                is UserMessage -> message.value
            },
            priraRaId = when (message) {
                is ConversationAiMessage -> message.value.id
                is UserMessage -> null
            },
            priraRaType = when (message) {
                is ConversationAiMessage -> ConversationMappers.conversationTypeToLong(message.value.type)
                is UserMessage -> null
            },
            rating = when (message) {
                is ConversationAiMessage -> message.rating?.value?.toLong()
                is UserMessage -> null
            }
        )
        // Child rows are written only when data is ContextSources, so an AI message with any other
        // data type keeps neither offers nor search parameters.
        when (message) {
            is ConversationAiMessage -> {
                (message.value.data as? ContextSources)?.let { data ->
                    data.sources.forEach { offerId ->
                        database.conversationMessageOfferQueries.insert(
                            message.id,
                            offerId
                        )
                    }
                    // Only descriptor name, type and value are saved; loadMetadata restores the
                    // validator from FilterKey or SuccessValidator.
                    message.value.searchParameters.all.forEach {
                        database.conversationMessageSearchParameterQueries.insertSearchParameter(
                            msgId = message.id,
                            name = it.descriptor.name,
                            type = ConversationMappers.searchParameterTypeToLong(it.descriptor.type),
                            value_ = it.value
                        )
                    }
                }
            }
            is UserMessage -> Unit
        }
    }

    override suspend fun saveConversation(conversation: Conversation) {
        try {
            database.conversationQueries.transaction {
                // The prior row is read only to carry its listId into the reinserted row; a
                // conversation saved for the first time gets a null listId.
                val existing = database.conversationQueries.getConversationById(conversation.id.value).executeAsOneOrNull()
                existing?.run {
                    database.conversationQueries.deleteConversation(conversation.id.value)
                }
                database.conversationQueries.insertConversation(
                    convId = conversation.id.value,
                    listId = existing?.listId,
                    openTimestamp = conversation.openTimeStampMs,
                    closeTimestamp = conversation.closeTimeStampMs
                )
                conversation.messages.forEach {
                    insertMessage(conversation.id, it)
                }
            }
        } catch (t: ModelError) {
            // Errors that are already ModelError keep their own type and message.
            throw t
        } catch (t: Throwable) {
            // Any other failure, such as a database exception, becomes an invalidMessage
            // ConversationError with the original as cause.
            throw ConversationError(ConversationErrorType.invalidMessage, cause = t)
        }
    }

    override suspend fun fetchConversation(conversationQuery: ConversationQuery): Conversation? {
        // Only ConversationById is served; any other query type throws ConversationError with
        // repoDb outside the try, so it is not logged and swallowed.
        return when (conversationQuery) {
            is ConversationById -> {
                try {
                    val conversation =
                        database.conversationQueries.getConversationById(conversationQuery.id.value)
                            .executeAsOneOrNull()
                    // A missing conversation row yields null without querying its messages.
                    conversation?.run {
                        Conversation(
                            id = ConversationId(convId),
                            messages = database.conversationMessageQueries.getByConversationId(conversationQuery.id.value)
                                .executeAsList().map {
                                    // One bad row, such as an AI row missing priraRaId, fails the
                                    // whole mapping and the fetch returns null.
                                    it.toMessage()
                                },
                            openTimeStampMs = openTimestamp,
                            closeTimeStampMs = closeTimestamp
                        )
                    }
                } catch (t: ModelError) {
                    // Logging and returning null means callers cannot tell a failed read from a
                    // conversation that does not exist.
                    Logger.logError(LogLevel.ERROR, t)
                    null
                } catch (t: Throwable) {
                    Logger.logError(
                        LogLevel.ERROR,
                        ConversationError(ConversationErrorType.invalidMessage, cause = t)
                    )
                    null
                }
            }
            else -> throw ConversationError(ConversationErrorType.repoDb, conversationQuery.toString())
        }
    }
}
