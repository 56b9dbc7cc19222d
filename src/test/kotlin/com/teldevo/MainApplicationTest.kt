/*
 * Checks the RxJava error handler that MainApplication installs on start-up. Errors are fed
 * straight to RxJavaPlugins.onError while the current thread's uncaught handler is replaced by one
 * that records whatever reaches it.
 */
package com.teldevo

import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Rx error handler that MainApplication installs: an error no subscriber took is logged; only the bugs
 * (NullPointer-, IllegalArgument-, IllegalStateException) go on, unwrapped, to the thread's uncaught handler.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainApplicationTest {
    @Test
    fun rxErrorsAreLoggedAndOnlyBugsReachTheUncaughtHandler() {
        StubServer().start().use { server ->
            AppLauncher.start(server)
            val thread = Thread.currentThread()
            val previous = thread.uncaughtExceptionHandler
            val caught = mutableListOf<Throwable>()
            // Records errors instead of crashing. The original handler is restored in finally, so
            // later tests keep it.
            thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> caught += e }
            try {
                RxJavaPlugins.onError(IOException("offline"))
                RxJavaPlugins.onError(InterruptedException())
                RxJavaPlugins.onError(Exception("unknown"))
                // An IO error, an interrupt and a plain Exception are only logged, so none of them
                // reaches the handler.
                assertEquals(emptyList<Throwable>(), caught)
                val bug = IllegalStateException("bug")
                RxJavaPlugins.onError(UndeliverableException(bug))
                // The bug arrives unwrapped: it is the very same instance, not the
                // UndeliverableException around it.
                assertSame(bug, caught.single())
            } finally {
                thread.uncaughtExceptionHandler = previous
            }
        }
    }
}
