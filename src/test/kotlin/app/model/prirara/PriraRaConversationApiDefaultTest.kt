package app.model.prirara

import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
import app.environment3.EnvironmentSessionInput
import app.environment3.SessionSource
import com.teldevo.stub.StubServer
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import network.ComponentHolderA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Chat with the AI travel assistant: the PriraRa client starts a conversation
 * (POST /prirara/start) and sends the user's message in it (POST /prirara/conversation, the id as
 * X-Conversation-ID), over the session's real HTTP client against the stub server. The reply
 * belongs to the same conversation and carries the assistant's search: the place as a location
 * filter, "under 80 EUR" as a max price per night.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriraRaConversationApiDefaultTest {

    @Test
    fun startedConversationAnswersAMessageWithItsSearch() {
        StubServer().start().use { server ->
            val session = object : SessionSource {
                override suspend fun getConfigSnapshot() = EnvironmentSessionInput(
                    UrlString(server.baseUrl), null, UserAgent("test"), Locale2("en", "US"), "EUR", emptyList<Any>(),
                )
            }
            val client = ComponentHolderA(session, OkHttp.create())
            val api = PriraRaConversationApiDefault()

            val reply = runBlocking {
                val conversationId = api.loadSync(client)
                assertTrue(conversationId.isNotEmpty())
                api.sendMessage(conversationId, "A quiet flat in Berlin Mitte under 80 EUR", client).also {
                    assertEquals(conversationId, it.id)
                }
            }

            assertEquals(PriraRaType.OFFERS, reply.type)
            assertTrue(reply.message, reply.message.contains("Berlin Mitte"))
            assertTrue(reply.messageId.isNotEmpty())
            val search = reply.searchParameters.all.map { it.descriptor.name to it.value }
            assertTrue(search.toString(), search.any { it.second == "56a734605ef01" })
            assertTrue(search.toString(), "maxPricePerNight" to "80EUR" in search)
        }
    }
}
