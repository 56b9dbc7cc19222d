/*
 * Maps a JSON string onto the OrderEventType whose wire value matches it exactly, else throws
 * notFound.
 */
package order

import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError
import app.json.JsonErrorType

internal fun JsonValue.parseOrderEventType(): OrderEventType {
    val value = requireString()
    return OrderEventType.values().find { it.value == value }
        ?: throw JsonError(JsonErrorType.notFound, getPath(), null, value, null)
}
