package app.logging3

import dev.drewhamilton.poko.Poko

/**
 * A plain text entry; equality and toString come from the message, as for ErrorLogEntry.
 */
@Poko
class MessageLogEntry(
  val message: String
): LogEntry()
