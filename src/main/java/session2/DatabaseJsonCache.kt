/*
 * Stores JSON objects in the database cache table as UTF-8 bytes, stamped with Clock.now() on
 * save. load returns null on any failure, such as a missing row or data that is not a JSON object.
 */
package session2

import app.database.queries.AppDatabase
import app.time.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlin.text.Charsets

class DatabaseJsonCache(database: AppDatabase) : ItemLoader {

    private val queries = database.cacheQueries

    override fun load(id: String): JsonCache? = runCatching {
        queries.getCacheEntry(id).executeAsOne().run {
            JsonCache(this.id, timestamp, Json.parseToJsonElement(rawData.toString(Charsets.UTF_8)).jsonObject)
        }
    }.getOrNull()

    override fun save(id: String, json: JsonObject) =
        queries.insertCache(id, Clock.now(), json.toString().toByteArray())
}
