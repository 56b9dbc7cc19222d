/*
 * Builds a Currency from two keys the caller names, reading the label with stringOr and the code
 * with requireString.
 */
package app.settings

import app.json.JsonValue

fun JsonValue.parseCurrency(labelKey: String, codeKey: String): Currency {
    return Currency(
        label = getChild(labelKey).stringOr(),
        code = getChild(codeKey).requireString()
    )
}
