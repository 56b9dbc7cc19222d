/*
 * Tests the conversation analytics context. context() builds a factory with fixed ids and lets
 * each test override the start, the end and the client conversation id. One test reads back the
 * JSON the factory serialises, and the other passes invalid inputs. Construction itself validates,
 * so bad arguments throw before any context is serialised.
 */
package app.conversation.model

import app.data2.AnalyticsSchemaUri
import com.teldevo.sdk.model.facade.conversation.ConversationError
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class ConversationContextFactoryTest {
    private fun context(
        clientConversationId: String = "c-1",
        conversationStart: Long = 5_000,
        conversationEnd: Long? = null,
    ) = ConversationContextFactory(
        target = "conversation",
        clientConversationId = clientConversationId,
        clientMessageId = null,
        conversationId = "c-1",
        messageId = "m-9",
        conversationStart = conversationStart,
        conversationEnd = conversationEnd,
    )

    @Test
    fun sendsTimestampsInSecondsAndNullsAsJsonNull() {
        // Millisecond timestamps become whole seconds by truncation: 1_999 gives 1 and 61_500
        // gives 61, not 2 and 62.
        val analytics = context(conversationStart = 1_999, conversationEnd = 61_500).toSnowplowContext()
        val json = Json.parseToJsonElement(analytics.jsonValues).jsonObject

        assertEquals(JsonPrimitive(1), json["conversationStart"])
        assertEquals(JsonPrimitive(61), json["conversationEnd"])
        // clientMessageId is passed as null and must appear as an explicit JSON null rather than
        // be left out of the object.
        assertEquals(JsonNull, json["clientMessageId"])
        assertEquals(JsonPrimitive("m-9"), json["messageId"])
        assertEquals(AnalyticsSchemaUri("iglu:com.teldevo/context-ai-conversation/jsonschema/1-1-0"), analytics.jsonSchema)

        // With the default end of null the conversation is still open, and the key is present with
        // a null value.
        val open = Json.parseToJsonElement(context().toSnowplowContext().jsonValues).jsonObject
        assertEquals(JsonNull, open["conversationEnd"])
    }

    @Test
    fun rejectsBadIdsAndEndBeforeStartAsInvalidContext() {
        // Each lambda delays construction so the try block below can catch what it throws. The
        // cases are an empty id, a 37-character id, an end one millisecond before the start and a
        // negative start.
        val bad = listOf<() -> Any>(
            { context(clientConversationId = "") },
            { context(clientConversationId = "x".repeat(37)) },
            { context(conversationStart = 5_000, conversationEnd = 4_999) },
            { context(conversationStart = -1) },
        )
        bad.forEachIndexed { i, make ->
            try {
                make()
                // fail throws an AssertionError, which the ConversationError catch does not take,
                // so a case that is accepted fails the test with its index.
                fail("case $i should be rejected")
            } catch (e: ConversationError) {
                assertEquals(ConversationErrorType.invalidContext, e.subcategory)
            }
        }
        // These boundary values must pass: a 36-character id and an end equal to the start.
        context(clientConversationId = "x".repeat(36), conversationEnd = 5_000)
    }
}
