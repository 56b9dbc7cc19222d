package app.autocomplete2

import app.autocomplete.AppSession
import app.autocomplete.AutocompleteConfig
import app.autocomplete.SuggestionRepositoryFactory
import app.di.EnvironmentProvider

class AutocompleteUseCaseFactory(
    private val environmentProvider: EnvironmentProvider,
) {

    /**
     * The country code is read on every call, so each new session uses the current environment.
     */
    fun create(autocompleteConfig: AutocompleteConfig = AutocompleteConfig()): AppSession {
        val countryCode = environmentProvider.environment.countryCode
        return SuggestionRepositoryFactory(
            autocompleteConfig,
            countryCode
        ).createRepository()
    }
}
