/*
 * Wraps a kotlinx JSON array with the path it was read from. Each item comes back as a JsonValue
 * whose path ends in its index, such as "list[0]", so later errors can name the exact element.
 */
package app.json

import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

class JsonArray(
    private val json: kotlinx.serialization.json.JsonArray,
    private val path: String,
) {
    /**
     * Serves as the receiver for the emptyArray extension in JsonValues.kt.
     */
    companion object

    fun size(): Int = json.size

    fun asList(): List<JsonValue> {
        val result = ArrayList<JsonValue>(json.size)
        json.forEachIndexed { index, element -> result.add(element.of("$path[$index]"))}
        return result
    }
    /**
     * An index past the end logs arrayIndexOutOfBounds and returns a null value. For example, item
     * 2 of a size-2 array at path "p" gives null at "p[2]".
     */
    operator fun get(index: Int): JsonValue {
        val newPath = "$path[$index]"
        if (index < size()) {
            return JsonValue(json[index], newPath)
        } else {
            Logger.logError(LogLevel.ERROR, JsonError(JsonErrorType.arrayIndexOutOfBounds, newPath, null, null))
            return JsonValue.nullValue(newPath)
        }
    }

    override fun toString(): String {
        return try {
            "$path:$json"
        } catch (e: Throwable) {
            "$path:"
        }
    }
}
