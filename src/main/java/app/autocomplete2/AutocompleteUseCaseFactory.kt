package app.autocomplete2

import app.autocomplete.AppSession
import app.autocomplete.AutocompleteConfig
import app.autocomplete.SuggestionRepositoryFactory
import app.di.EnvironmentProvider

class AutocompleteUseCaseFactory(
    private val environmentProvider: EnvironmentProvider,
) {

    /**
     * The environment handle is read on every call, so each new session uses the current environment.
     */
    fun create(autocompleteConfig: AutocompleteConfig = AutocompleteConfig()): AppSession {
        val envHandle = environmentProvider.requireEnvironment().envHandle
        return SuggestionRepositoryFactory(
            autocompleteConfig,
            envHandle
        ).createRepository()
    }
}
