/*
 * Writes each log entry to standard output as one line, prefixed by an icon for its level. Error
 * entries add "file:line" and the error message, falling back to the cause's message and then to
 * an empty string; message entries print only their text.
 */
package app.logging3

class ConsoleLogger: LogSink {
  override fun log(level: LogLevel, entry: LogEntry) {
    when (entry) {
      is ErrorLogEntry -> {
        val icon = levelIcon(level)
        val context = formatLocation(entry)
        val message = entry.error.message ?: entry.error.cause?.message ?: ""

        println("$icon $context $message")
      }
      is MessageLogEntry -> {
        val icon = levelIcon(level)
        println("$icon ${entry.message}")
      }
    }
  }

  private fun formatLocation(entry: ErrorLogEntry): String {
    val fileName = entry.fileName
    val lineNum = entry.lineNum

    return "$fileName:$lineNum"
  }

  private fun levelIcon(level: LogLevel): String {
    return when (level) {
      LogLevel.ERROR -> "🔴"
      LogLevel.WARNING -> "⚠️"
      LogLevel.INFO -> "ℹ️"
      LogLevel.DEBUG -> "⚪"
      LogLevel.VERBOSE -> "💬"
    }
  }
}
