/*
 * Turns a JSON ratings filter into RatingsFilterDetails and looks up the chosen option in it.
 * parseRatingsFilter builds one RatingOption for each entry under options and tracks which one is
 * flagged active. It checks that both the active value and the default value exist before it
 * constructs the details. Any JsonError raised along the way is logged and turns into a null
 * result, and a JSON null gives null directly.
 */
package app.rating

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

/**
 * indexOfFirst returns -1 when no option matches, but the init block of RatingsFilterDetails
 * requires activeOptionValue to be present, so a constructed instance always finds a match.
 */
fun RatingsFilterDetails.selectedOptionIndex() =
    availableRatingOptions.indexOfFirst { it.value == activeOptionValue }

fun RatingsFilterDetails.selectedOption(): RatingOption =
    availableRatingOptions[selectedOptionIndex()]

fun JsonValue.parseRatingsFilter(): RatingsFilterDetails? {
    if (isNull()) {
        return null
    }

    return try {
        // If no entry is flagged active, the active value stays at 1. For example, options with
        // values 1 to 5 and none active select 1.
        val defaultOptionValue = 1
        var activeOptionValue = defaultOptionValue
        val options = mutableListOf<RatingOption>()
        for (item in getChild("options").arrayOr().asList()) {
            // The option's integer value comes from link/rating, while its float rating comes from
            // the separate value field.
            val value = item.getChild("link").getChild("rating").requireInt()
            options += RatingOption(
                label = item.getChild("label").requireString(),
                rating = item.getChild("value").requireDouble().toFloat(),
                value = value
            )

            // When several entries are flagged active, the last one wins.
            if (item.getChild("active").requireBoolean()) {
                activeOptionValue = value
            }
        }
        // This is checked here so that a bad payload becomes a logged JsonError and a null result,
        // rather than failing the require in the init block of RatingsFilterDetails.
        if (options.none { it.value == activeOptionValue }) {
            throw JsonError(
                subcategory = JsonErrorType.notFound,
                path = "${getPath()}/link",
                segment = "rating",
                detail = activeOptionValue.toString(),
            )
        }
        if (options.none { it.value == defaultOptionValue }) {
            throw JsonError(
                subcategory = JsonErrorType.notFound,
                path = "${getPath()}/link",
                segment = "rating",
                detail = "defaultOptionValue",
            )
        }
        RatingsFilterDetails(
            label = getChild("title").requireString(),
            activeOptionValue = activeOptionValue,
            defaultOptionValue = defaultOptionValue,
            availableRatingOptions = options,
            name = getChild("name").requireString(),
            isActive = getChild("active").requireBoolean(),
        )
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
