/*
 * Parses "from~to" text into DateRange2, either leniently returning null or, when reading JSON,
 * throwing JsonError.
 */
package app.search.filter2

import app.data2.CalendarDate
import app.data2.parseDateString
import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseDateRange(): DateRange2 {
    // An unreadable string becomes an invalid-format JsonError that carries the node path;
    // parseDateRangeFilter catches it.
    return DateRange2.parseDateRangeValue(requireString())
        ?: throw JsonError(JsonErrorType.invalidFormat, getPath(), null, "DateRange")
}

// Parses a "from~to" string.
fun DateRange2.Companion.parseDateRangeValue(value: String): DateRange2? {
    val parts = value.split("~")
    // Exactly two parts are required. Both "a~b~c" and text with no "~" return null.
    if (parts.size == 2) {
        val from = CalendarDate.parseDateString(parts[0])
        if (from != null) {
            val to = CalendarDate.parseDateString(parts[1])
            if (to != null) {
                return DateRange2(from, to)
            }
        }
    }
    return null
}
