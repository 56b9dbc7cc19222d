/*
 * Turns a JSON value into ChildrenAgesFilterDetails. A JSON null gives null; otherwise the active
 * values and options are read, checked for membership, and assembled. An active value missing from
 * the options throws a JsonError, while a JsonError from reading the label, name or active field
 * is logged and becomes null.
 */
package app.children

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

abstract class ChildrenAgesFilterParser {

    companion object {
        fun JsonValue.parse(): ChildrenAgesFilterDetails? {
            return if (isNull()) {
                null
            } else {
                val activeValues = getChild("activeValue").arrayOr().asList().map { it.requireInt() }
                val options = getChild("options").arrayOr().asList().map {
                    ChildAgeOption(
                        label = it.getChild("label").requireString(),
                        value = it.getChild("value").requireInt(),
                    )
                }
                val activeValuesSet = activeValues.toSet()
                val availableValues = options.map { it.value }
                // Applies the same subset rule as the ChildrenAgesFilterDetails init block, but
                // first, so a failure surfaces as a JsonError carrying the path and the offending
                // values instead of IllegalArgumentException.
                if (activeValuesSet.intersect(availableValues) == activeValuesSet) {
                    // Catches only errors raised inside this block; failures while reading
                    // activeValue or options happen earlier and propagate to the caller.
                    try {
                        ChildrenAgesFilterDetails(
                            label = getChild("label").requireString(),
                            activeOptionValues = activeValues,
                            availableOptions = options,
                            name = getChild("name").requireString(),
                            isActive = getChild("active").requireBoolean(),
                        )
                    } catch (e: JsonError) {
                        Logger.logError(LogLevel.ERROR, e)
                        null
                    }
                } else {
                    throw JsonError(
                        subcategory = JsonErrorType.invalidValue,
                        path = getPath(),
                        segment = "activeValue",
                        detail = activeValues.toString(),
                    )
                }
            }
        }
    }
}
