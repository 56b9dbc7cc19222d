/*
 * Adapts the message-only sink interface to Logger, sending every message at one fixed level.
 */
package app.logging2

import app.logging3.LogLevel
import app.logsink.MessageLogger

internal class LevelLogger(private val level: LogLevel) : MessageLogger {
    override fun log(message: String) {
        Logger.logMessage(level, message)
    }
}
