/*
 * Log entry pairing an SdkError with its file, function, line and stack trace.
 */
package app.logging3

import com.teldevo.sdk.error.SdkError
import dev.drewhamilton.poko.Poko

@Poko
class ErrorLogEntry(
  val error: SdkError,
  val fileName: String,
  val functionName: String,
  val lineNum: Int,
  val stackTrace: List<*>
): LogEntry()
