/*
 * Routes entries from a LogSink to the app's logging. Errors logged at ERROR or WARNING go through
 * logThrowableWithDefaults under the invalidSettings category. Other errors and every message
 * entry go to AppLogger, with an Android priority mapped from the level.
 */
package app.di

import android.util.Log
import app.errors2.logThrowableWithDefaults
import app.logging3.ErrorLogEntry
import app.logging3.LogEntry
import app.logging3.LogSink
import app.logging3.MessageLogEntry
import com.teldevo.environment.EnvironmentErrorCategory
import app.logging.AppLogger

class LogRouter: LogSink {

    /**
     * This exhaustive when over the log level must be extended whenever a level is added, or
     * compilation fails.
     */
    private fun toPriority(level: app.logging3.LogLevel): Int = when (level) {
        app.logging3.LogLevel.ERROR -> Log.ERROR
        app.logging3.LogLevel.WARNING -> Log.WARN
        app.logging3.LogLevel.INFO -> Log.INFO
        app.logging3.LogLevel.DEBUG -> Log.DEBUG
        app.logging3.LogLevel.VERBOSE -> Log.VERBOSE
    }

    override fun log(level: app.logging3.LogLevel, entry: LogEntry) {
        when (entry) {
            is ErrorLogEntry -> {
                if (level == app.logging3.LogLevel.ERROR) {
                    entry.error.logThrowableWithDefaults(
                        EnvironmentErrorCategory.invalidSettings,
                        level = app.errors2.Severity.ERROR,
                    )
                } else if (level == app.logging3.LogLevel.WARNING) {
                    entry.error.logThrowableWithDefaults(
                        EnvironmentErrorCategory.invalidSettings,
                        level = app.errors2.Severity.WARNING,
                    )
                } else {
                    // DEBUG, INFO and VERBOSE errors skip the category-based error path and reach
                    // only AppLogger.
                    AppLogger.logThrowable(toPriority(level), entry.error)
                }
            }

            is MessageLogEntry -> AppLogger.logMessage(toPriority(level), entry.message)
        }
    }
}
