/*
 * Builds payment groups from a JSON array in which each entry must have a string id and label.
 */
package app.payment

import app.json.JsonArray
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

internal fun JsonValue.parsePaymentGroup(): ApiGroup = ApiGroup(
    id = getChild("id").requireString(),
    label = getChild("label").requireString(),
)

/**
 * An entry lacking either string throws JsonError, which is logged and the entry skipped; the
 * remaining groups keep their order.
 */
internal fun JsonArray.parsePaymentGroups(): List<ApiGroup> = asList().mapNotNull {
    try {
        it.parsePaymentGroup()
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
