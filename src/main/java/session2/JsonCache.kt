/*
 * A cached JSON object with its id and save timestamp.
 */
package session2

import kotlinx.serialization.json.JsonObject

data class JsonCache(
    val id: String,
    val timestamp: Long,
    val json: JsonObject
)
