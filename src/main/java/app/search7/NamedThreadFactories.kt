/*
 * Builds thread factories that let the JDK default factory create each thread and then rename it
 * from a format string plus a counter owned by that factory.
 */
package app.search7

import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

object NamedThreadFactories {
    private fun newNamedThread(
        factory: ThreadFactory,
        nameFormat: String,
        count: AtomicLong,
        runnable: Runnable
    ): Thread {
        val thread = factory.newThread(runnable)
        // The counter starts at 0, so with the format "W_%d" the threads are named W_0, then W_1,
        // and so on.
        thread.name = nameFormat.format(count.getAndIncrement())
        return thread
    }

    /**
     * Locale.ROOT makes the number's formatting independent of the device's default locale.
     */
    private fun String.format(vararg args: Any?): String = String.format(Locale.ROOT, this, *args)

    fun threadFactory(nameFormat: String): ThreadFactory {
        val factory = Executors.defaultThreadFactory()
        val count = AtomicLong(0)
        return ThreadFactory { runnable -> newNamedThread(factory, nameFormat, count, runnable) }
    }
}
