/*
 * Turns a sort filter JSON node into SortTypesFilterDetails. It returns null for a null node, or
 * when a JsonError is caught and logged.
 */
package app.filter.sort

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseSortTypesFilter(): SortTypesFilterDetails? {
    return if (isNull()) {
        null
    } else {
        try {
            val options = getChild("options").arrayOr().asList()
            val availableOptions = ArrayList<SortTypeOption>()
            // Falls back to the "default" option when no option is marked active
            var activeOptionValue = "default"
            // If several options are marked active, the last one wins; if none is, the value stays
            // "default".
            for (optionJson in options) {
                val value = optionJson.getChild("value").requireString()
                availableOptions.add(
                        SortTypeOption(
                                optionJson.getChild("label").requireString(),
                                value
                        )
                )
                if (optionJson.getChild("active").requireBoolean()) {
                    activeOptionValue = value
                }
            }
            // These two checks match the constructor's require calls, so a bad option list ends in
            // a logged JsonError and null rather than an IllegalArgumentException.
            if (availableOptions.none { it.value == activeOptionValue }) {
                throw JsonError(JsonErrorType.invalidValue, "${getPath()}/options", "value", activeOptionValue)
            }
            // With options price (active) and date, the first check passes but this one throws,
            // because no option has the value default.
            if (availableOptions.none { it.value == "default" }) {
                throw JsonError(JsonErrorType.invalidValue, "${getPath()}/options", "value", "defaultOptionValue")
            }
            SortTypesFilterDetails(
                    getChild("label").requireString(),
                    activeOptionValue,
                    "default",
                    availableOptions,
                    getChild("name").requireString(),
                    getChild("active").requireBoolean()
            )
        } catch (exception: JsonError) {
            // Only JsonError is caught here; any other exception passes to the caller.
            Logger.logError(LogLevel.ERROR, exception)
            null
        }
    }
}
