/*
 * Converts raw strings into session values, returning null for null input. It also refreshes a
 * search state, logging and resetting that state when the refresh throws.
 */
package app.di

import app.data2.AuthToken
import app.data2.Locale2
import app.data2.parseLocale
import app.environment2.SearchStateMachine
import app.errors2.logThrowableWithDefaults
import app.settings.Currency
import app.settings.Language
import com.teldevo.environment.EnvironmentErrorCategory

object SessionMapper {

    fun toAuthToken(token: String?): AuthToken? {
        return token?.let { AuthToken(it) }
    }

    /**
     * A blank code such as "  " gives null, and the language is left empty.
     */
    fun toCurrency(currencyCode: String?): Currency? {
        return currencyCode
            ?.takeIf { it.isNotBlank() }
            ?.let { Currency("", it) }
    }

    /**
     * This also gives null when Locale2.parseLocale cannot parse the text.
     */
    fun toLanguage(rawLocale: String?): Language? {
        return rawLocale
            ?.let { Locale2.parseLocale(it) }
            ?.let { Language("", it) }
    }

    suspend fun refreshSession(state: SearchStateMachine) {
        try {
            state.refreshEnvironment()
        } catch (t: Exception) {
            t.logThrowableWithDefaults(EnvironmentErrorCategory.invalidSettings)
            state.reset()
        }
    }
}
