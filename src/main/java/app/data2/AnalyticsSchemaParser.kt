/*
 * Turns a JSON value into a schema reference. The nullable form maps JSON null to null, and it
 * logs any JsonError instead of throwing and returns null.
 */
package app.data2

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseSchema(): AnalyticsSchemaUri = AnalyticsSchemaUri(value = requireString())

fun JsonValue.parseSchemaOrNull(): AnalyticsSchemaUri? {
    if(isNull()) return null
    try {
      return parseSchema()
    } catch(e: JsonError) {
      Logger.logError(LogLevel.ERROR, e)
    }
    return null
}
