/*
 * Builds a Country from a JSON object's "value" and "label" strings. The nullable variant returns
 * null for JSON null, and logs a JsonError and returns null.
 */
package app.account

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.valueLabel(): Country = Country(
    getChild("value").requireString(),
    getChild("label").requireString()
)

fun JsonValue.valueLabelOrNull(): Country? {
    return if (isNull()) return null
    else try {
        valueLabel()
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
