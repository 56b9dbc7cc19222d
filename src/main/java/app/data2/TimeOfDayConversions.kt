/*
 * Turns millisecond counts, and JSON strings that hold seconds, into TimeOfDay. Range and format
 * failures become JsonError, or a logged null in the OrNull form.
 */
package app.data2

import app.data2.ErrorCode
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError
import com.teldevo.sdk.model.platform.PlatformError
import app.json.JsonErrorType

fun TimeOfDay.Companion.fromMillis(millis: Long): TimeOfDay {
  // The upper bound is inclusive: exactly 86,400,000 ms gives 24 hours, which the return maps to
  // 00:00.
  if (millis < 0 || millis > 86_400_000)
    throw PlatformError(
      ErrorCode.invalidFormat,
      "Time value in milliseconds is out of range: $millis"
    )
  val seconds = millis / 1000
  val hours = seconds / 60 / 60
  // Seconds are truncated: 45,296,000 ms gives 45,296 s, hour 12 and minute 34.
  val minutes = (seconds - (hours * 60 * 60)) / 60
  return TimeOfDay((if (hours == 24L) 0 else hours).toInt(), minutes.toInt())
}

fun JsonValue.parseTimeOfDay(): TimeOfDay {
  val raw = requireString()
  val millis = try {
    // The string holds seconds, so "3600" becomes 3,600,000 ms, which is 01:00.
    raw.toLong() * 1000
  } catch (exn: NumberFormatException) {
    throw JsonError(JsonErrorType.notFound, getPath(), null, detail = raw, cause = exn)
  }
  try {
    return TimeOfDay.fromMillis(millis)
  } catch (exn: PlatformError) {
    throw JsonError(JsonErrorType.notFound, getPath(), null, detail = "$millis", cause = exn)
  }
}

fun JsonValue.parseTimeOfDayOrNull(): TimeOfDay? {
  if (isNull()) return null
  return try {
    parseTimeOfDay()
  } catch (exn: JsonError) {
    Logger.logError(LogLevel.ERROR, exn)
    null
  }
}
