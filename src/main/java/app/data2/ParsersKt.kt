/*
 * Reads a JSON string as a Locale2 and reports failures as invalidLocale JsonErrors at the node's
 * path.
 */
package app.data2

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.toLocale() = try {
    val locale = Locale2.parseLocale(requireString())
    if (locale == null) {
        throw JsonError(JsonErrorType.invalidLocale, getPath(), null, detail = "Locale:" + this.requireString())
    } else {
        locale
    }
} catch (cause: JsonError) {
    // Keeps the error thrown above from being wrapped a second time.
    throw cause
} catch (cause: Throwable) {
    throw JsonError(JsonErrorType.invalidLocale, getPath(), null, detail = "Locale", cause = cause)
}
