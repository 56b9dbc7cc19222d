/*
 * Turns a calendar filter JSON object into CalendarFilterDetails. It returns null for a null node,
 * a missing value, or a caught and logged JsonError.
 */
package app.search.filter2

import app.data2.parseDateOrNull
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseCalendarFilter(): CalendarFilterDetails? {
    if (isNull()) return null
    try {
        val arrivalValue =
            this.getChild("values").getChild("arrival").parseDateOrNull() ?: return null
        // Arrival and duration use the orNull readers, so if either is absent the result is null
        // quietly. Name and active use require readers, and a JsonError from them is caught below.
        val arrivalDuration = this.getChild("values").getChild("duration").intOrNull() ?: return null
        val arrivalName = this.getChild("name").requireString()
        val arrivalActive = this.getChild("active").requireBoolean()
        return CalendarFilterDetails(
            arrivalValue,
            arrivalDuration.toLong(),
            arrivalName,
            arrivalActive
        )
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        return null
    }
}
