/*
 * Renders a FormattedDate with its pattern and zone, using its ISO-8601 timestamp, or the current
 * time when there is none.
 */
package app.data2

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal fun FormattedDate.formatDate(): String? {
	// A malformed timestamp or unknown zone id throws here rather than falling back to now.
	val now = iso8601Date?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneId.of(timeZone))) }
	val formatter = DateTimeFormatter.ofPattern(format).withZone(ZoneId.of(timeZone))
	return (now ?: ZonedDateTime.now())?.format(formatter)
}
