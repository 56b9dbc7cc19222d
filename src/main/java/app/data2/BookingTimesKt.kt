/*
 * Reads check-in and check-out time ranges from JSON. Both public functions pass their key pair to
 * parseTimeRange, which parses each named child as a time of day and keeps whichever bounds
 * succeed.
 */
package app.data2

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.getCheckInTimeRange(): TimeRange? {
  return parseTimeRange("checkInTimeFrom", "checkInTimeTo")
}

fun JsonValue.getCheckOutTimeRange(): TimeRange? {
  return parseTimeRange("checkOutTimeFrom", "checkOutTimeTo")
}

private fun JsonValue.parseTimeRange(keyFrom: String, keyTo: String): TimeRange? {
  if (isNull()) {
    return null
  }
  try {
    val start = getChild(keyFrom).parseTimeOfDayOrNull()
    val end = getChild(keyTo).parseTimeOfDayOrNull()

    // A range is still built when only one bound parsed; the missing side stays null.
    if (start == null && end == null) {
      return null
    }
    return TimeRange(start, end)
  } catch (e: JsonError) {
    Logger.logError(LogLevel.ERROR, e)
    return null
  }
}
