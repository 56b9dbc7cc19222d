/*
 * Builds SuggestionRepository instances from a shared config and session environment provider,
 * creating fresh API clients through two private factory lambdas that default to
 * AutocompleteService and EvneTiaApi.
 */
package app.autocomplete

import app.environment2.SessionEnvironmentProvider
import autocomplete.AutocompleteApi
import autocomplete.AutocompleteService
import app.evnetia.EvneTiaService
import app.evnetia.EvneTiaApi

class SuggestionRepositoryFactory(
    private val config: AutocompleteConfig,
    private val envHandle: SessionEnvironmentProvider
) {

    private var autocompleteApiFactory: () -> AutocompleteApi = { AutocompleteService() }
    private var evneTiaApiFactory: () -> EvneTiaService = { EvneTiaApi() }

    /**
     * Each call returns a new repository with its own clients, state and EvneTia cache, nothing
     * shared between calls.
     */
    fun createRepository(): AppSession {
        val autocompleteApi = autocompleteApiFactory()
        val evneTiaApi = evneTiaApiFactory()
        return SuggestionRepository(
            autocompleteApi, evneTiaApi, config = config, envHandle = envHandle
        )
    }
}
