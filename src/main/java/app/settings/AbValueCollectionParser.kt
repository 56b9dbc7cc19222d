/*
 * Turns a JSON array into an AbValueCollection by parsing each element with AbValueParser, keeping
 * the array's order.
 */
package app.settings

import app.json.JsonValue

internal object AbValueCollectionParser {
    fun parse(json: JsonValue): AbValueCollection {
        val rawValues = json.arrayOr().asList()
        val values = rawValues.map { rawValue -> AbValueParser.parse(rawValue) }
        return AbValueCollection(values)
    }
}
