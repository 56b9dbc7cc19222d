/*
 * Reads dates written as four-digit year, two-digit month and two-digit day, separated by hyphens,
 * into CalendarDate values. parseDate throws JsonError for a non-matching string. parseDateOrNull
 * returns null for JSON null and logs and swallows that error. Both rely on parseDateString for
 * the pattern and range checks.
 */
package app.data2

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseDate(): CalendarDate {
	val value = requireString()
	val date = CalendarDate.parseDateString(value)
	if (date == null) {
		// The error carries the node's path and the raw string.
		throw JsonError(JsonErrorType.expectedString, getPath(), null, value)
	}
	return date
}

fun JsonValue.parseDateOrNull(): CalendarDate? {
	if (isNull()) {
		return null
	}
	return try {
		parseDate()
	} catch (e: JsonError) {
		Logger.logError(LogLevel.ERROR, e)
		null
	}
}

fun CalendarDate.Companion.parseDateString(value: String): CalendarDate? {
	// Anchored at both ends with fixed digit counts, so a one-digit month or any extra character
	// gives no match.
	val dateRegex = "^([0-9][0-9][0-9][0-9])-([0-9][0-9])-([0-9][0-9])\$".toRegex()
	val matchResult = dateRegex.find(value) ?: return null
	val groups = matchResult.groupValues
	if (groups.size != 4) {
		return null
	}
	val year = groups[1].toInt()
	val month = groups[2].toInt()
	val day = groups[3].toInt()
	// Only ranges are checked, not month length, so day 31 in a 30-day month still passes while
	// month 0 or 13 fails.
	if (year <= 0 || month !in 1..<13 || day !in 1..<32) {
		return null
	}
	return CalendarDate(year, month, day)
}
