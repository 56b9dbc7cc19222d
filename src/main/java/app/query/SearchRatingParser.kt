/*
 * Parses a rating from JSON and returns null for a JSON null. The star value arrives as a string,
 * and a comma is replaced by a dot before conversion, so "4,5" becomes 4.5. An unparseable value
 * is raised as a JsonError.
 */
package app.query

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseRating(): SearchDetailsOfferRating? {
    if (isNull()) return null
    return try {
        SearchDetailsOfferRating(
            getChild("stars").requireDouble().toFloat(),
            getChild("starValue").requireString().replace(",", ".").toFloatOrNull()
                ?: throw JsonError(
                    JsonErrorType.notFound,
                    path = getPath(),
                    "starValue",
                    getChild("starValue").requireString()
                ),
            getChild("reviewCount").intOrNull(),
            getChild("label").stringOrNull()
        )
    } catch (e: JsonError) {
        // Any JsonError, whether thrown here or by the require calls, is logged and turns into a
        // null result instead of reaching the caller.
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
