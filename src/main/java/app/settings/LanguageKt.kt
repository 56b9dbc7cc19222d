package app.settings

import app.data2.toLocale
import app.json.JsonValue

/**
 * Both keys are read from this same object; a missing label reads as empty.
 */
internal fun JsonValue.toLanguage(labelKey: String, localeKey: String): Language {
    return Language(
        label = getChild(labelKey).stringOr(),
        locale = getChild(localeKey).toLocale()
    )
}
