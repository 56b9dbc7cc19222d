/*
 * Parses a JSON string into an AbValue by splitting it on the letter v. Any string that does not
 * split into exactly two parts becomes a JsonError carrying the JSON path and the expected type
 * name.
 */
package app.settings

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

internal object AbValueParser {
    fun parse(json: JsonValue): AbValue {
        return AbValue.fromString(json.requireString())
            ?: throw JsonError(JsonErrorType.expectedType, json.getPath(), null, "AbValue")
    }

    // Expects "<name>v<variation>"; the variation keeps its leading "v"
    fun AbValue.Companion.fromString(value: String): AbValue? {
        val parts = value.split("v")
        // Any count other than two parts gives null. For example, "abv2" splits to ["ab", "2"] and
        // becomes name "ab" with variation "v2". A string with no v, such as "ab", yields one
        // part, and "v2v3" yields three, so a name can never contain a v.
        if (parts.size != 2) {
            return null
        }
        return AbValue(
            name = parts.first(),
            variation = "v${parts.last()}"
        )
    }
}
