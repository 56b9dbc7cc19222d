/*
 * Builds DateRangeFilterDetails from a JSON object. It reads an optional "activeValues" node
 * through parseActiveRange and always sets the name to "dateRange".
 */
package app.search.filter2

import app.data2.parseDate
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

/**
 * A null node means there is no active range. Otherwise parseDateRange throws JsonError on an
 * unreadable range, and parseDateRangeFilter catches that error.
 */
private fun JsonValue.parseActiveRange(): ActiveDateRange? {
    if (isNull()) return null
    return ActiveDateRange(
        this.getChild("dateRange").parseDateRange(),
        this.getChild("duration").requireInt().toLong()
    )
}

fun JsonValue.parseDateRangeFilter(): DateRangeFilterDetails? {
    if (isNull()) return null
    // Invalid JSON is logged and yields null.
    return try {
        DateRangeFilterDetails(
            this.getChild("activeValues").parseActiveRange(),
            this.getChild("minDate").parseDate(),
            this.getChild("maxMonths").requireInt(),
            "dateRange",
            this.getChild("active").requireBoolean()
        )
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
