package app.json

import com.teldevo.sdk.model.json.JsonError
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import Ve.N_2
import Ve.O_2

fun JsonArray.Companion.emptyArray(path: String): JsonArray {
    // Builds a new empty array on each call, tagged with the caller's path.
    return JsonArray(Json.parseToJsonElement("[]").jsonArray, path)
}

fun JsonValue.Companion.nullValue(path: String): JsonValue {
    return JsonValue(JsonNull, path)
}

fun JsonElement.of(path: String): JsonValue = JsonValue(this, path)

fun JsonValue.requireUrl(): O_2 {
    try {
        var url = requireString()
        if (url.startsWith("//")) {
            url = "https:$url"
        }
        val result = N_2.d(url)
        // Fails when url does not begin with result.l().d(). This error carries the url.
        if (!url.startsWith(result.l().d())) {
            throw JsonError(JsonErrorType.expectedUrl, this.getPath(), null, url)
        } else {
            return result
        }
    } catch (e: JsonError) {
        throw e
    } catch (e: Throwable) {
        // Non-strings and any other thrown failure become expectedUrl with the cause attached.
        throw JsonError(JsonErrorType.expectedUrl, this.getPath(), null, null, e)
    }
}
