/*
 * Loads autocomplete suggestions for a query and publishes each resulting state both to an atomic
 * snapshot and a shared flow. load serializes callers through a mutex, cancels any running job and
 * launches one that follows one of three paths. Non-empty text queries the autocomplete API, an
 * empty query replays the cached EvneTia state, or else fetches EvneTia locations and caches them.
 */
package app.autocomplete

import app.data2.Paragraph
import app.environment2.SessionEnvironmentProvider
import app.search.parameters.SearchParameters
import app.evnetia.EvneTiaService
import app.evnetia.EvneTiaResult
import autocomplete.AutocompleteApi
import autocomplete.AutocompleteResult
import autocomplete.SuggestionType
import app.filter3.FilterKey
import app.filter3.matches
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SuggestionRepository(
    private val autocompleteApi: AutocompleteApi,
    private val evneTiaApi: EvneTiaService,
    private val config: AutocompleteConfig,
    private val envHandle: SessionEnvironmentProvider
) : AppSession {

    /**
     * No replay or buffer: emit suspends until current collectors take the event, and late
     * collectors miss earlier events and must call state().
     */
    private val resultsFlow = MutableSharedFlow<AutocompleteChangeEvent>()
    private var activeJob: Job? = null
    private val stateRef = AtomicReference<AutocompleteState>(AutocompleteState.None)
    /**
     * Caches only the EvneTia-derived state; it is set in the empty-query branch and never reset
     * here.
     */
    private val lastState = AtomicReference<AutocompleteState>(AutocompleteState.None)
    private val mutex = Mutex()

    override fun state(): AutocompleteState = stateRef.get()

    override fun flow(): Flow<AutocompleteEvent> = resultsFlow.asSharedFlow()

    override suspend fun load(query: String) {
        coroutineScope {
            mutex.withLock {
                // A newer load cancels the older job and waits for it to stop, so jobs never
                // publish concurrently; the older load call then returns.
                activeJob?.cancelAndJoin()
                // The job is a child of coroutineScope, so load suspends until this job finishes
                // or is cancelled, while the mutex is released right after launch.
                activeJob = launch {
                    when {
                        query.isNotEmpty() -> {
                            val result = autocompleteApi.fetchSuggestions(
                                query,
                                config.suggestionLimit,
                                envHandle.session
                            )
                            publishState(mapAutocompleteResult(query, result))
                        }
                        // Empty query with a cached state: replays it without a network call.
                        lastState.get() != AutocompleteState.None -> {
                            publishState(lastState.get())
                        }
                        else -> {
                            val result = evneTiaApi.fetchEvneTia(
                                config.suggestionLimit,
                                envHandle.session
                            )
                            // Caches before publishing, so the next empty query takes the branch
                            // above.
                            publishState(
                                mapEvneTia(query, result)
                                    .also { lastState.set(it) }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * stateRef is set before emitting, so a collector calling state() on receiving the event sees
     * this same state.
     */
    private suspend fun publishState(newState: AutocompleteState) {
        stateRef.set(newState)
        resultsFlow.emit(AutocompleteChangeEvent(newState))
    }

    /**
     * Each location's label fills title, fullTitle and shortTitle, with an empty subtitle, empty
     * search parameters and DESTINATION type.
     */
    private fun mapEvneTia(query: String, result: EvneTiaResult) =
        AutocompleteState.Data(
            query,
            result.locations.map {
                Suggestion(
                    title = Paragraph(it.label, emptyList()),
                    fullTitle = it.label,
                    shortTitle = it.label,
                    subtitle = "",
                    locationId = it.id,
                    searchParameters = SearchParameters.empty,
                    type = SuggestionType.DESTINATION
                )
            },
            false // top locations is never from google
        )

    private fun mapAutocompleteResult(query: String, result: AutocompleteResult): AutocompleteState.Data {
        val suggestions = result.autocompleteSuggestions.map {
            Suggestion(
                title = it.shortParagraphTitle ?: it.paragraphTitle,
                locationId = it.id ?: "",
                fullTitle = it.fullTitle,
                subtitle = it.trail ?: "",
                shortTitle = it.shortTitle,
                searchParameters = it.searchParameters,
                type = it.type
            )
        }
        // True when at least one suggestion matches GOOGLE_PLACE_ID; an empty result gives false.
        val fromGoogle = result.autocompleteSuggestions.any {
            it.searchParameters.matches(FilterKey.GOOGLE_PLACE_ID)
        }
        return AutocompleteState.Data(
            query, suggestions, fromGoogle
        )
    }
}
