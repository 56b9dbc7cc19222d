package app.settings

import app.data2.parseLocale
import app.json.JsonValue

/**
 * Both keys are read from this same object; the label may be null.
 */
internal fun JsonValue.toLanguage(labelKey: String, localeKey: String): Language {
    return Language(
        label = getChild(labelKey).stringOrNull(),
        locale = parseLocale(getChild(localeKey))
    )
}
