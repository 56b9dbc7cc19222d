/*
 * Turns the cancellation part of the booking JSON into CancellationDetails. parseCancellation
 * parses each timeframe with parseTimeFrame, reads the free-until date and the policy content, and
 * returns null when nothing is left or when a JsonError escapes. Errors in single timeframes are
 * caught and logged, but one failed item throws out the whole list.
 */
package app.booking.details

import app.data2.CalendarDate
import app.data2.parseDate
import app.data2.parseDateOrNull
import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError
import legal.policy.PolicyContent
import legal.policy.parseOptional

/**
 * Scans the enum for a matching JSON value; an unknown string gives null.
 */
fun TimeFrameType.Companion.findTypeByValue(value: String): TimeFrameType? {
    return TimeFrameType.values().find { it.value == value }
}

fun JsonValue.parseCancellation(): CancellationDetails? {
    if (isNull()) return null

    return try {
        val detailsJson: JsonValue = getChild("cancellationTimeFrames")

        // if there is a timeframe item that cannot parse, all timeframes are thrown away
        val timeframes: List<CancellationTimeFrame?> = detailsJson.arrayOr().asList()
            .map {
                try {
                    it.parseTimeFrame()
                } catch (e: JsonError) {
                    Logger.logError(LogLevel.ERROR, e)
                    null
                }
            }
            .let {
                // For example, three items where the second fails give [a, null, c], which becomes
                // an empty list, not [a, c].
                if (it.contains(null)) emptyList() else it
            }

        val freeUntil: CalendarDate? = getChild("cancellationFreeUntil").parseDateOrNull()
        val details: PolicyContent? = parseOptional("cancelationDetailsUrl", "cancellationDetails")

        // Returning null here keeps the CancellationDetails init check from throwing on this empty
        // combination.
        if (freeUntil == null && timeframes.isEmpty() && details == null) return null

        CancellationDetails(
            freeUntil = freeUntil,
            timeframes = timeframes.mapNotNull { it },
            details = details
        )
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}

fun JsonValue.parseTimeFrame(): CancellationTimeFrame {

    val date: CalendarDate = getChild("rawDate").parseDate()
    val dateTemplate: String = getChild("dateTemplate").requireString()
    val template: String = getChild("text").requireString()
    val type: String = getChild("type").requireString()

    // The placeholder is always set to the fixed "%date%". An unknown type throws a JsonError,
    // which parseCancellation catches for each item.
    return CancellationTimeFrame(
        date = date,
        dateTemplate = dateTemplate,
        datePlaceholder = "%date%",
        text = template,
        type = TimeFrameType.findTypeByValue(type) ?: throw JsonError(
            JsonErrorType.expectedUrl,
            getPath(),
            "type",
            getChild("type").requireString()
        )
    )
}
