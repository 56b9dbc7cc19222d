/*
 * Turns a JSON filter object into an AccommodationTypeFilterDetails and later flags the types a
 * caller has chosen. Parsing reads the "important" array and then the "other" array into one list,
 * in that order, followed by the filter's name and active flag.
 */
@file:JvmName("AccommodationFilterMapper")

package accommodation

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseAccommodationTypeFilter(): AccommodationTypeFilterDetails? {
    // A null JSON value returns null without logging anything.
    if (isNull()) return null
    // Any JsonError raised anywhere in this block is logged and turns the whole result into null,
    // so one bad entry drops the entire filter.
    return try {
        // The capacity of 10 is only an initial size, and the list grows past it as needed.
        val accommodationTypes = buildList(10) {
            for (value in listOf(
                getChild("values").getChild("important").arrayOr().asList(),
                getChild("values").getChild("other").arrayOr().asList()
            ).flatten()) {
                add(
                    AccommodationType(
                        value.getChild("label").requireString(),
                        value.getChild("value").requireString(),
                        value.getChild("active").requireBoolean()
                    )
                )
            }
        }
        AccommodationTypeFilterDetails(
            accommodationTypes,
            getChild("name").requireString(),
            getChild("active").requireBoolean()
        )
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}

fun AccommodationTypeFilterDetails.markSelectedAccommodationTypes(
    accommodationNames: List<String>
): AccommodationTypeFilterDetails {
    // Types are matched on name, not label, and flags are only ever set, never cleared. For
    // example, names ["hotel"] with hotel(false) and flat(true) gives hotel(true) and flat(true).
    return copy(accommodationTypes = accommodationTypes.map { type ->
        if (accommodationNames.contains(type.name)) {
            type.copy(isActive = true)
        } else {
            type
        }
    })
}
