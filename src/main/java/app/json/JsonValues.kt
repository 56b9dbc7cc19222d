/*
 * Provides factories that build JsonArray and JsonValue wrappers, plus requireUrl, which reads a
 * string value as a Ktor Url.
 */
package app.json

import com.teldevo.sdk.model.json.JsonError
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import io.ktor.http.Url

/**
 * Parses "[]" on every call, giving a new empty array that carries the given path.
 */
fun JsonArray.Companion.emptyArray(path: String): JsonArray {
    return JsonArray(Json.parseToJsonElement("[]").jsonArray, path)
}

/**
 * The result reports isNull, and getChild on it returns null values too.
 */
fun JsonValue.Companion.nullValue(path: String): JsonValue {
    return JsonValue(JsonNull, path)
}

fun JsonElement.of(path: String): JsonValue = JsonValue(this, path)

/** Entry point for callers that name the file: JsonValues.of(json, path). */
object JsonValues {
    fun of(json: JsonElement, path: String): JsonValue = json.of(path)
}

/**
 * A value starting with "//" gets "https:" prepended before parsing. A non-string or unparsable
 * value is wrapped as expectedUrl without the url, while the scheme check below includes it.
 */
fun JsonValue.requireUrl(): Url {
    try {
        var url = requireString()
        if (url.startsWith("//")) {
            url = "https:$url"
        }
        val result = Url(url)
        // Fails when url does not begin with result.protocol.name. This error carries the url.
        if (!url.startsWith(result.protocol.name)) {
            throw JsonError(JsonErrorType.expectedUrl, this.getPath(), null, url)
        } else {
            return result
        }
    } catch (e: JsonError) {
        throw e
    } catch (e: Throwable) {
        throw JsonError(JsonErrorType.expectedUrl, this.getPath(), null, null, e)
    }
}
