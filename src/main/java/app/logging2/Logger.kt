/*
 * Central log entry point that forwards entries to the configured logger only when the level
 * passes the configured limit.
 */
package app.logging2

import app.logging3.LogConfig
import app.logging3.LogEntry
import app.logging3.LogLevel

object Logger {

    private fun isEnabled(level: LogLevel) = LogConfig.current.levelLimit.priority >= level.priority

    fun log(level: LogLevel, entry: LogEntry) {
        if (isEnabled(level)) {
            LogConfig.current.logger.log(level, entry)
        }
    }
}
