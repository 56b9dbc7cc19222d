package app.environment2

import app.data2.AuthToken
import app.settings.Country
import app.settings.Currency
import app.settings.Language
import kotlinx.coroutines.flow.SharedFlow

/**
 * The setters only queue a change and return a SearchStateMachine so calls can be chained; the
 * environment changes on refreshEnvironment. SessionController is the implementation.
 */
interface SearchStateMachine : StateHolder {
    /**
     * The environment's events: changes, HTML content and session events.
     */
    val stateFlow: SharedFlow<EnvironmentHolder>

    /**
     * A handle on the environment's HTTP session for the SDK's repositories.
     */
    val envHandle: SessionEnvironmentProvider

    /** The same handle, as the support chat's repositories ask for it. */
    fun supportEnvironment(): SessionEnvironmentProvider = envHandle

    /**
     * Returns a SearchStateMachine; callers should not assume it is this one.
     */
    fun setAuthToken(authToken: AuthToken): SearchStateMachine

    fun setCountry(country: Country): SearchStateMachine

    fun setCurrency(currency: Currency): SearchStateMachine

    fun setLanguage(language: Language): SearchStateMachine

    fun setAbTest(abTestName: String): SearchStateMachine

    fun clearOverrides(): SearchStateMachine

    /**
     * Drops the queued changes.
     */
    fun reset()

    suspend fun refreshEnvironment()

    suspend fun loadCountries(): List<Country>

    suspend fun loadCurrencies(): List<Currency>

    suspend fun loadLanguages(): List<Language>
}
