/*
 * Maps every element of the "list" array to a Currency, taking the code from its "currency" key.
 */
package app.settings

import app.json.JsonValue

fun JsonValue.parseCurrencies(): List<Currency> {
    return this
        .getChild("list")
        .arrayOr()
        .asList()
        .map { json ->
            json.parseCurrency("label", "currency")
        }
}
