/*
 * Runs ChatRepository on the real database driver set up on the Robolectric application: one test
 * saves a conversation and reads it back, the other saves a message stuck in progress and lets
 * SupportConversationManager sync it. After each test the shared driver is closed and cleared, so
 * the next test initialises afresh.
 */
package app.support.util

import app.data2.UrlString
import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import app.database2.GlobalHolder
import app.environment2.SessionEnvironmentProvider
import com.teldevo.sdk.model.db.DatabaseDriverInitializer
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.conversation.message.ErrorCode
import support.conversation.message.ErrorMessage
import support.conversation.message.MessageStatus
import support.conversation.message.SupportConversationUserMessage

/** The support chat's store: a conversation whose AI reply failed reads back as it was saved (its error code included). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatRepositoryTest {
    @After
    fun closeDriver() {
        // The safe call covers a test that failed before the driver was opened; the instance is
        // closed before it is cleared.
        GlobalHolder.getSharedInstance()?.close()
        GlobalHolder.setSharedInstance(null)
    }

    @Test
    fun conversationWithAnErrorReadsBackAsSaved() = runBlocking {
        // Runs in each test because the @After has closed and cleared the shared instance left by
        // the test before.
        DatabaseDriverInitializer().initializeDatabase(RuntimeEnvironment.getApplication())
        val repository = ChatRepository(DatabaseHolder(DatabaseProvider.getDriver()).database)
        val id = SupportConversationId("conv-7")
        val conversation = SupportConversation(
            id = id,
            offerId = "h-berlin-2",
            messages = listOf(
                SupportConversationUserMessage(timestampMs = 1_000, status = MessageStatus.SUCCESS, value = "Can I bring my dog?"),
                ErrorMessage(timestampMs = 2_000, value = "", code = ErrorCode.AI_API_ERROR),
            ),
            openTimeStampMs = 500,
            closeTimeStampMs = null,
        )
        repository.saveConversation(conversation)

        // The read-back must equal the saved value, including the error message's empty text and
        // its AI_API_ERROR code.
        assertEquals(conversation, repository.fetchConversation(ConversationIdQuery(id)))
    }

    /**
     * Proxy for interface T whose every call, toString and hashCode included, throws
     * AssertionError naming the method.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("unexpected ${m.name}")
    } as T

    /** A send left in progress when the app died is failed (so it can be retried) when the chat loads after its idle timeout. */
    @Test
    fun sendStuckInProgressIsFailedWhenTheIdleChatLoads() = runBlocking {
        DatabaseDriverInitializer().initializeDatabase(RuntimeEnvironment.getApplication())
        val repository = ChatRepository(DatabaseHolder(DatabaseProvider.getDriver()).database)
        val id = SupportConversationId("conv-8")
        val stuck = SupportConversationUserMessage(timestampMs = 1_000, status = MessageStatus.IN_PROGRESS, value = "Can I bring my dog?")
        repository.saveConversation(SupportConversation(id = id, offerId = "h-berlin-2", messages = listOf(stuck), openTimeStampMs = 500, closeTimeStampMs = null))
        // Only the repository is real; any call the sync makes to the unused() collaborators
        // throws AssertionError.
        val manager = SupportConversationManager(
            SupportConversationConfig(id, UrlString("")), repository, unused(), unused(), SessionEnvironmentProvider(unused(), unused()),
        )

        manager.syncConversation()

        val saved = repository.fetchConversation(ConversationIdQuery(id))!!.messages
        // The one user message is now stored as FAILURE instead of IN_PROGRESS.
        assertEquals(MessageStatus.FAILURE, saved.filterIsInstance<SupportConversationUserMessage>().single().status)
    }
}
