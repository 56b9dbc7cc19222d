/*
 * Builds a Locale from two underscore-separated strings, returning the given default and logging
 * when parsing fails.
 */
package app.di

import app.errors2.logThrowableWithDefaults
import com.teldevo.environment.EnvironmentErrorCategory
import java.util.Locale

class LocaleParser {

    fun parseLocale(language: String, country: String, defaultLocale: Locale): Locale {
        return try {
            val languagePart = language.split("_")[0]
            // A country such as "DE" has no second part, so index 1 throws and the default
            // applies.
            val countryPart = country.split("_")[1]

            Locale(languagePart, countryPart)
        } catch (e: Exception) {
            RuntimeException("Failed to resolve a proper locale.", e).logThrowableWithDefaults(EnvironmentErrorCategory.sdk)
            defaultLocale
        }
    }
}
