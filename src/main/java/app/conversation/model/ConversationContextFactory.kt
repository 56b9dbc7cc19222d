/*
 * Checks the ids and times of a conversation and builds a JSON analytics context from them. Every
 * id and time check here, and every failure while encoding, is rethrown as a ConversationError of
 * type invalidContext. The caller's exception is not what reaches it.
 */
package app.conversation.model

import app.data2.AnalyticsContext
import app.data2.AnalyticsSchemaUri
import android.os.Parcelable
import com.teldevo.sdk.model.facade.conversation.ConversationError
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

@Parcelize
data class ConversationContextFactory(
    val target: String,
    val clientConversationId: String,
    val clientMessageId: String?,
    val conversationId: String?,
    val messageId: String?,
    val conversationStart: Long,
    val conversationEnd: Long?,
) : Parcelable {

    init {
        try {
            // Each id must be 1 to 36 characters long. An optional id that is null skips its
            // check.
            require(clientConversationId.length in 1..36)
            require(clientMessageId?.length?.let { it in 1..36 } ?: true)
            require(conversationId?.length?.let { it in 1..36 } ?: true)
            require(messageId?.length?.let { it in 1..36 } ?: true)
            require(conversationStart >= 0)
            // A null end passes. An end equal to the start, such as 5000 and 5000, passes too.
            require(conversationEnd?.let { it >= conversationStart } ?: true)
        } catch (ex: Throwable) {
            // The failed require's IllegalArgumentException is kept as the cause.
            throw ConversationError(ConversationErrorType.invalidContext, cause = ex)
        }
    }

    // Timestamps are sent in seconds.
    fun toSnowplowContext(): AnalyticsContext =
        try {
            // Null optional fields become explicit JSON nulls, so every key is always present.
            val data = mapOf(
                "target" to JsonPrimitive(target),
                "clientConversationId" to JsonPrimitive(clientConversationId),
                "clientMessageId" to (clientMessageId?.let { JsonPrimitive(it) } ?: JsonNull),
                "conversationId" to (conversationId?.let { JsonPrimitive(it) } ?: JsonNull),
                "messageId" to (messageId?.let { JsonPrimitive(it) } ?: JsonNull),
                "conversationStart" to JsonPrimitive(conversationStart / 1000),
                "conversationEnd" to (conversationEnd?.let { JsonPrimitive(it / 1000) } ?: JsonNull),
            )
            // The map is encoded as a JSON object string and paired with the fixed schema URI.
            AnalyticsContext(
                Json.encodeToJsonElement(data).toString(),
                AnalyticsSchemaUri("iglu:com.teldevo/context-ai-conversation/jsonschema/1-1-0")
            )
        } catch (ex: Throwable) {
            throw ConversationError(ConversationErrorType.invalidContext, cause = ex)
        }
}
