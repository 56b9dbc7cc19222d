/*
 * Builds log entries for Logger: errors carry the caller's file, method, line and stack, while
 * plain messages carry only their text.
 */
package app.logging2

import app.logging3.ErrorLogEntry
import app.logging3.LogLevel
import app.logging3.MessageLogEntry
import com.teldevo.sdk.error.SdkError

fun app.logging2.Logger.logError(level: LogLevel, error: SdkError) {
    // Index 1 skips this function's own frame.
    val caller = app.logging2.CallerInfo(1)
    log(level, ErrorLogEntry(error, caller.fileName, caller.methodName, caller.lineNumber, caller.stackFrames))
}

fun app.logging2.Logger.logMessage(level: LogLevel, message: String) {
    log(level, MessageLogEntry(message))
}
