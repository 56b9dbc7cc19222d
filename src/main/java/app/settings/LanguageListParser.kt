/*
 * Turns the JSON array under "list" into Language values, one per element, taken from each
 * element's label and locale fields.
 */
package app.settings

import app.json.JsonValue

internal object LanguageListParser {
    fun parseLanguages(json: JsonValue): List<Language> {
        return json.getChild("list").arrayOr().asList().map {
            it.toLanguage("label", "locale")
        }
    }
}
