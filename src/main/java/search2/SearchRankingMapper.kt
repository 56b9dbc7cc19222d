/*
 * Turns a ranking JSON node into a SearchRanking. It returns null for a JSON null, and it also
 * returns null after logging the error when reading throws a JsonError.
 */
package search2

import app.data2.parseUrlValueOrNull
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.toSearchRanking(): SearchRanking? {
    return when {
        isNull() -> null
        else -> try {
            SearchRanking(
                description = getChild("description").requireString(),
                url = getChild("pageLink").parseUrlValueOrNull()
            )
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}
