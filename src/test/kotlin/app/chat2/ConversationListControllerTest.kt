/*
 * Builds a chat session over the app's database driver, places it in a conversation list
 * controller by reflection, calls reset and checks that the session's coroutine scope is no longer
 * active. Collaborators that this path must not touch are dynamic proxies that fail on any call,
 * and the controller's environment is allocated without running a constructor. The @After step
 * closes and clears the shared database holder so each test initialises its own driver.
 */
package app.chat2

import app.config2.DataLoader
import app.conversation.model.ChatSession
import app.conversation.model.ConversationConfig
import app.conversation.model.ConversationId
import app.conversation.model.ConversationRepository2
import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import app.database2.GlobalHolder
import app.di.EnvironmentProvider
import app.environment2.SessionEnvironmentProvider
import com.teldevo.sdk.model.db.DatabaseDriverInitializer
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The AI conversation's controller: a session it drops (on sign-out) stops its minute expiry check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationListControllerTest {
    @After
    fun closeDriver() {
        GlobalHolder.getSharedInstance()?.close()
        GlobalHolder.setSharedInstance(null)
    }

    /**
     * Every method call on the proxy throws, so the test fails loudly if reset reaches one of
     * these dependencies. Proxy can only implement interfaces, so T must be an interface type.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("unexpected ${m.name}")
    } as T

    @Test
    fun resetStopsTheDroppedSessionsExpiryCheck() {
        // The driver is initialised first because DatabaseProvider.getDriver on the next line
        // reads it.
        DatabaseDriverInitializer().initializeDatabase(RuntimeEnvironment.getApplication())
        val session = ChatSession(
            ConversationConfig(ConversationId("c-1")), ConversationRepository2(DatabaseHolder(DatabaseProvider.getDriver()).database),
            unused(), unused(), SessionEnvironmentProvider(unused(), unused()),
        )
        // Unsafe.allocateInstance creates an EnvironmentProvider without calling any constructor,
        // so none of its fields are set.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val noEnvironment = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, EnvironmentProvider::class.java) as EnvironmentProvider
        val controller = ConversationListController(DataLoader { false }, noEnvironment)
        // The private session field is filled by reflection so that reset has a live session to
        // drop.
        ConversationListController::class.java.getDeclaredField("session").apply { isAccessible = true }.set(controller, session)

        controller.reset()

        // The session's private scope is read back. isActive turns false once the scope's Job has
        // been cancelled.
        val scope = ChatSession::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(session) as CoroutineScope
        assertFalse(scope.isActive)
    }
}
