package fragmentviewmodel

import app.format.EnvironmentSettings
import java.util.Locale

/**
 * The locale the app's texts and formats use.
 */
object LocaleResolver {

    /**
     * The locale of the user's market settings.
     */
    @JvmStatic
    fun resolveLocale(environmentSettings: EnvironmentSettings): Locale = environmentSettings.locale

    /**
     * The locale for a language tag such as "de" or "pt-BR".
     */
    @JvmStatic
    fun resolve(languageTag: String): Locale = Locale.forLanguageTag(languageTag)
}
