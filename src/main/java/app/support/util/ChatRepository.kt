/*
 * Stores support conversations and their messages in the app database and reads them back as
 * SupportConversation objects. saveConversation replaces any stored conversation with the same id
 * inside one transaction. It writes each message through insertMessage, which flattens every
 * message kind into one row shape tagged with a MessageType code. fetchConversation loads the
 * conversation row and its message rows, and toMessage turns each row back into a message by that
 * code and a per-kind converter. Both directions share the codes and the columns each kind uses,
 * so a change on one side must be matched on the other.
 */
package app.support.util

import app.database.queries.AppDatabase
import app.database.queries.SupportConversationMessageRecord
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.sdk.model.facade.supportconversation.SupportConversationError
import support.conversation.message.SupportConversationStaticMessage as ConversationStaticMessage
import support.conversation.message.SupportConversationUserMessage as ConversationUserMessage
import support.conversation.message.ErrorCode
import support.conversation.message.ErrorMessage
import support.conversation.message.FeedbackMessage
import support.conversation.message.IntroMessage
import support.conversation.message.Message2 as Message
import support.conversation.message.SupportConversationAgentChatStatusMessage
import support.conversation.message.SupportConversationAgentEscalationMessage
import support.conversation.message.SupportConversationAgentMessage
import support.conversation.message.SupportConversationAiMessage
import support.conversation.message.SupportMessageType

class ChatRepository(
    private val database: AppDatabase
) : SupportEventHandler {

    /**
     * Only the chat status kind reads queuePosition and waitTime, the two columns insertMessage
     * fills solely for this kind; its msg column, stored as "", is ignored.
     */
    private fun SupportConversationMessageRecord.toAgentChatStatus(): Message = SupportConversationAgentChatStatusMessage(
        id = msgId,
        timestampMs = timestamp,
        status = MessageStatusMapper.toMessageStatus(status),
        queuePosition = queuePosition,
        estimatedWaitTime = waitTime
    )

    private fun SupportConversationMessageRecord.toAgentEscalation(): Message = SupportConversationAgentEscalationMessage(
        id = msgId,
        timestampMs = timestamp,
        status = MessageStatusMapper.toMessageStatus(status),
        value = msg
    )

    /**
     * The name column is null-tolerant here, and a null becomes "", the same value insertMessage
     * writes for kinds that carry no name.
     */
    private fun SupportConversationMessageRecord.toAgentMessage(): Message = SupportConversationAgentMessage(
        id = msgId,
        timestampMs = timestamp,
        status = MessageStatusMapper.toMessageStatus(status),
        value = msg,
        name = name ?: ""
    )

    private fun SupportConversationMessageRecord.toAiMessage(): Message = SupportConversationAiMessage(
        id = msgId,
        timestampMs = timestamp,
        status = MessageStatusMapper.toMessageStatus(status),
        value = msg,
    )

    /**
     * The error code is parsed from the code column, where insertMessage writes it; a value
     * ErrorCode does not recognise throws.
     */
    private fun SupportConversationMessageRecord.toErrorMessage(): Message = ErrorMessage(
        id = msgId,
        timestampMs = timestamp,
        status = MessageStatusMapper.toMessageStatus(status),
        value = msg,
        code = ErrorCode.fromValue(code.orEmpty()) ?: throw SupportConversationError(SupportConversationErrorCode.invalidMessage(), "Received unsupported error message code $code")
    )

    /**
     * Feedback rows keep only id, timestamp and status; the msg column, written as "" by
     * insertMessage, is not read.
     */
    private fun SupportConversationMessageRecord.toFeedbackMessage(): Message = FeedbackMessage(
        id = msgId,
        timestampMs = timestamp,
        status = MessageStatusMapper.toMessageStatus(status),
    )

    /**
     * Intro rows carry no payload either; only id, timestamp and status round-trip.
     */
    private fun SupportConversationMessageRecord.toIntroMessage(): Message = IntroMessage(
        id = msgId,
        timestampMs = timestamp,
        status = MessageStatusMapper.toMessageStatus(status),
    )

    /**
     * For static messages the msg column holds the SupportMessageType value rather than text,
     * since insertMessage writes message.type.value there.
     */
    private fun SupportConversationMessageRecord.toStaticMessage(): Message = ConversationStaticMessage(
        id = msgId,
        timestampMs = timestamp,
        status = MessageStatusMapper.toMessageStatus(status),
        type = SupportMessageType.findByValue(msg) ?: throw SupportConversationError(SupportConversationErrorCode.invalidMessage(),  "Received unsupported static message type $msg")
    )

    /**
     * User rows map msg straight back to value, matching how insertMessage stores it.
     */
    private fun SupportConversationMessageRecord.toUserMessage(): Message = ConversationUserMessage(
        id = msgId,
        timestampMs = timestamp,
        status = MessageStatusMapper.toMessageStatus(status),
        value = msg
    )

    /**
     * An unknown msgTypeId throws, and fetchConversation maps every row, so a single unreadable row
     * makes the whole conversation read return null.
     */
    private fun SupportConversationMessageRecord.toMessage(): Message = when (MessageType.entries.find { it.code == msgTypeId }) {
        // The code is matched against MessageType entries. For example, a row with msgTypeId 4
        // matches STATIC_MESSAGE and goes to toStaticMessage, which then expects msg to name a
        // SupportMessageType.
        MessageType.USER_MESSAGE -> this.toUserMessage()
        MessageType.AI_MESSAGE -> this.toAiMessage()
        MessageType.INTRO_MESSAGE -> this.toIntroMessage()
        MessageType.FEEDBACK_MESSAGE -> this.toFeedbackMessage()
        MessageType.STATIC_MESSAGE -> this.toStaticMessage()
        MessageType.AGENT_ESCALATION_MESSAGE -> this.toAgentEscalation()
        MessageType.AGENT_CHAT_STATUS -> this.toAgentChatStatus()
        MessageType.AGENT_MESSAGE -> this.toAgentMessage()
        MessageType.ERROR_MESSAGE -> this.toErrorMessage()
        else -> throw SupportConversationError(SupportConversationErrorCode.invalidMessage(), "Received unsupported message type $msgTypeId")
    }

    /**
     * Columns a message kind does not use get "" (msg, code, name) or null (priraRaId, priraRaType,
     * queuePosition, waitTime). The type `when` has no else branch, so it compiles only while it
     * covers every Message subtype. A new subtype needs a code here and a branch in toMessage.
     */
    private fun insertMessage(
        conversationId: SupportConversationId,
        message: Message
    ) {
        // For example, an ErrorMessage is stored with msgTypeId 8, msg "" and its ErrorCode value
        // in code, which toErrorMessage later parses back.
        database.supportConversationMessageQueries
            .insertMessage(
                messageId = message.id,
                conversationId = conversationId.value,
                status = message.status.value,
                timestamp = message.timestampMs,
                msgTypeId = when (message) {
                    is ConversationUserMessage -> MessageType.USER_MESSAGE.code
                    is SupportConversationAiMessage -> MessageType.AI_MESSAGE.code
                    is FeedbackMessage -> MessageType.FEEDBACK_MESSAGE.code
                    is IntroMessage -> MessageType.INTRO_MESSAGE.code
                    is ConversationStaticMessage -> MessageType.STATIC_MESSAGE.code
                    is SupportConversationAgentEscalationMessage -> MessageType.AGENT_ESCALATION_MESSAGE.code
                    is SupportConversationAgentChatStatusMessage -> MessageType.AGENT_CHAT_STATUS.code
                    is SupportConversationAgentMessage -> MessageType.AGENT_MESSAGE.code
                    is ErrorMessage -> MessageType.ERROR_MESSAGE.code
                },
                message = when (message) {
                    is ConversationUserMessage -> message.value
                    is SupportConversationAiMessage -> message.value
                    is ConversationStaticMessage -> message.type.value
                    is SupportConversationAgentEscalationMessage -> message.value
                    is SupportConversationAgentMessage -> message.value
                    else -> ""
                },
                priraRaId = null,
                priraRaType = null,
                queuePosition = when(message) {
                    is SupportConversationAgentChatStatusMessage -> message.queuePosition
                    else -> null
                },
                waitTime = when(message) {
                    is SupportConversationAgentChatStatusMessage -> message.estimatedWaitTime
                    else -> null
                },
                code = when(message) {
                    is ErrorMessage -> message.code.value
                    else -> ""
                },
                name = when(message) {
                    is SupportConversationAgentMessage -> message.name
                    else -> ""
                }
            )
    }

    /**
     * Replaces the stored conversation: the lookup, optional delete, conversation insert and
     * message inserts all run inside one database transaction.
     */
    override suspend fun saveConversation(conversation: SupportConversation) = try {
        database.supportConversationQueries.transaction {
            val record = database.supportConversationQueries
                .getByConversationId(conversationId = conversation.id.value)
                .executeAsOneOrNull()

            // The delete is issued only when a row with this id already exists, so a first save is
            // a plain insert.
            if (record != null) {
                database.supportConversationQueries.deleteConversation(conversation.id.value)
            }

            database.supportConversationQueries.insertConversation(
                conversationId = conversation.id.value,
                offerId = conversation.offerId,
                openTimestamp = conversation.openTimeStampMs,
                closeTimestamp = conversation.closeTimeStampMs,
                liveAgentTimestamp = conversation.liveAgentTimeStampMs
            )

            // Every message in the list gets its own row under this conversation id.
            conversation.messages.forEach {
                insertMessage(
                    conversation.id,
                    it
                )
            }
        }
    } catch (modelError: ModelError) {
        // A ModelError is passed on unchanged; any other Throwable is wrapped as an invalidMessage
        // SupportConversationError with the original as cause.
        throw modelError
    } catch (t: Throwable) {
        throw SupportConversationError(SupportConversationErrorCode.invalidMessage(), cause = t)
    }

    /**
     * Only ConversationIdQuery is served; any other ConversationQuery subclass throws a repoDb
     * SupportConversationError carrying the query's text.
     */
    override suspend fun fetchConversation(query: ConversationQuery): SupportConversation? = when (query) {
        is ConversationIdQuery -> try {
            // When no conversation row exists, executeAsOneOrNull gives null and run is skipped,
            // so null is returned without any log entry.
            database.supportConversationQueries
                .getByConversationId(query.id.value)
                .executeAsOneOrNull()
                ?.run {
                    // Message rows are fetched by the same conversation id used for the
                    // conversation row.
                    val rows = database.supportConversationMessageQueries
                        .getBySupportConversationId(query.id.value)
                        .executeAsList()

                    // The map stops at the first row toMessage cannot convert, and the catch
                    // blocks below turn that into a logged null.
                    val messages = rows
                        .map {
                            it.toMessage()
                        }

                    // Inside run, this is the conversation record, so the timestamps and offerId
                    // come from its columns.
                    SupportConversation(
                        id = SupportConversationId(this.convId),
                        offerId = this.offerId,
                        messages = messages,
                        openTimeStampMs = this.openTimestamp,
                        closeTimeStampMs = this.closeTimestamp,
                        liveAgentTimeStampMs = this.liveAgentTimestamp,
                    )
                }
        } catch (modelError: ModelError) {
            // A failed read is logged and reported as null, the same result a caller sees for a
            // missing conversation.
            Logger.logError(LogLevel.ERROR, modelError)
            null
        } catch (t: Throwable) {
            // Other failures are wrapped the same way as in saveConversation before being logged.
            Logger.logError(LogLevel.ERROR, SupportConversationError(SupportConversationErrorCode.invalidMessage(), cause = t))
            null
        }
        else -> throw SupportConversationError(SupportConversationErrorCode.repoDb(), query.toString())
    }

    /**
     * These codes are the values stored in msgTypeId, so changing an existing code would make rows
     * already saved decode as a different kind or fail.
     */
    private enum class MessageType(
        val code: Long
    ) {
        USER_MESSAGE(0L),
        AI_MESSAGE(1L),
        INTRO_MESSAGE(2L),
        FEEDBACK_MESSAGE(3L),
        STATIC_MESSAGE(4L),
        AGENT_ESCALATION_MESSAGE(5L),
        AGENT_CHAT_STATUS(6L),
        AGENT_MESSAGE(7L),
        ERROR_MESSAGE(8L)
    }
}
