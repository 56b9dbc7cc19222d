package app.logging

import android.util.Log
import timber.log.Timber

/**
 * The app's logging facade over Timber: trees are planted here, and every call is handed to the
 * planted trees.
 */
object AppLogger {

    /**
     * This facade itself, for callers that log through an instance.
     */
    @JvmStatic
    val instance: AppLogger
        get() = this

    @JvmStatic
    val logger: AppLogger
        get() = this

    /**
     * Logs to logcat, with the calling class as tag.
     */
    class ConsoleTree : Timber.DebugTree()

    @JvmStatic
    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun t(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun withTag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(t: Throwable) = Timber.d(t)

    @JvmStatic
    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warn(t: Throwable) = Timber.w(t)

    @JvmStatic
    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun e(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    /**
     * Logs the throwable at the given android.util.Log priority.
     */
    @JvmStatic
    fun logThrowable(priority: Int, t: Throwable) = Timber.log(priority, t)

    /**
     * Logs the message at the given android.util.Log priority.
     */
    @JvmStatic
    fun logMessage(priority: Int, message: String) = Timber.log(priority, message)

    /**
     * Logs with a one-time tag.
     */
    class Tagged(private val tag: String) {

        private fun tree(): Timber.Tree = Timber.tag(tag)

        fun log(message: String, vararg args: Any?) = tree().log(Log.DEBUG, message, *args)

        fun d(message: String, vararg args: Any?) = tree().d(message, *args)

        fun debug(message: String, vararg args: Any?) = tree().d(message, *args)

        fun i(message: String, vararg args: Any?) = tree().i(message, *args)

        fun info(message: String, vararg args: Any?) = tree().i(message, *args)

        fun w(message: String, vararg args: Any?) = tree().w(message, *args)

        fun warn(message: String, vararg args: Any?) = tree().w(message, *args)

        fun e(message: String, vararg args: Any?) = tree().e(message, *args)

        fun error(t: Throwable, message: String, vararg args: Any?) = tree().e(t, message, *args)

        fun error(message: String, vararg args: Any?) = tree().e(message, *args)
    }
}
