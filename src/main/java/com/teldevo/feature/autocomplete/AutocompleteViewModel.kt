/*
 * Backs the location autocomplete screen: it holds one State in a MutableStateFlow tied to
 * BUNDLE_KEY and exposes it as uiState. Typed queries go to the autocomplete use case, and its
 * Data results, present at construction or delivered through its collected flow, replace the
 * suggestion list. UI events arrive in onEventReceived, which either flips state flags for the
 * permission and nearby flows or builds SearchParams and emits a result route. Each of the three
 * selection paths (suggestion, nearby, recent search) emits the result route and, when the screen
 * args ask for it, a BackRoute after it.
 */
package com.teldevo.feature.autocomplete

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.LocationResultNav.LocationResultArgs
import app.autocomplete.AutocompleteState
import app.autocomplete.AutocompleteChangeEvent
import app.autocomplete.AutocompleteEvent
import app.autocomplete.Suggestion
import app.autocomplete2.AutocompleteResultLauncher
import app.autocomplete2.AutocompleteUseCaseFactory
import app.autocomplete2.LocalSettingsStorage
import app.config2.DataLoader
import app.context.toBroadcastFlow
import app.contracts.ItemSource
import app.contracts.SearchHistoryItem
import app.debugutil.FeatureFlag
import app.mapping.toSearchFiltersParams
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.tracking.TrackingHelper.trackSearchOrigin
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsEditor
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute

class AutocompleteViewModel(
    autocompleteFactory: AutocompleteUseCaseFactory,
    private val recentSearchesRepository: ItemSource,
    private val remoteConfig: DataLoader,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    /**
     * One use case instance per view model; init reads its current state and subscribes to its
     * flow, and query events call load on it.
     */
    private val autocomplete = autocompleteFactory.create()

    override val logger
        get() = AutocompleteError.autocomplete

    override val trackingState
        get() = TrackingScreen.AUTOCOMPLETER.remember()

    /**
     * Screen arguments read from the saved state handle; isNewSearch, resultKey and
     * navigateBackOnResult steer tracking, parameter building and navigation below.
     */
    private val featureFlags = AutocompleteFragmentArgs.argsFrom(savedStateHandle)

    /**
     * Starts as loading with empty lists and recent params visible only for new search;
     * restoreStateFlow is keyed by BUNDLE_KEY, which is why State is Parcelable.
     */
    private val state =
        MutableStateFlow(
            State(
                searchQuery = "",
                suggestions = listOf(),
                recentSearches = listOf(),
                isLoading = true,
                isLocationAvailable = false,
                locationRationaleVisible = false,
                measureLocation = false,
                areRecentParamsVisible = featureFlags.isNewSearch,
                isPoweredByGoogle = false,
            )
        ).restoreStateFlow(BUNDLE_KEY)

    val uiState = state.toBroadcastFlow()

    init {
        // If the use case already holds data it is shown at once instead of loading again;
        // otherwise a load starts for the current query, which is empty on a fresh state.
        if (autocomplete.state() is AutocompleteState.Data) {
            updateAutocompleteData(autocomplete.state() as AutocompleteState.Data)
        } else {
            launch { autocomplete.load(uiState.value.searchQuery) }
        }
        // Later results reach state only through this collector, so each load started by a query
        // change shows up once its Data event arrives.
        launch {
            autocomplete
                .flow()
                .collect(AutocompleteDataCollector())
        }
        // Recent searches are read once here; repository items of any other type are dropped by
        // the filter.
        state.update { it.copy(recentSearches = recentSearchesRepository.items().filterIsInstance<SearchHistoryItem>()) }
    }

    override fun onEventReceived(event: BaseEvent) {
        if (event is Event) {
            when (event) {
                is Event.OnLocationClicked -> {
                    onLocationSelected(event.locationId)
                }
                is Event.SearchQueryChanged -> {
                    // The query is stored before loading so uiState reflects the typed text
                    // immediately; every change starts its own load.
                    state.value = state.value.copy(searchQuery = event.searchQuery)
                    launch { autocomplete.load(event.searchQuery) }
                }
                is Event.OnNearbyClicked -> {
                    // measureLocation works as a one-shot request: set true here and cleared again
                    // by OnLocationMeasureStart.
                    state.update {
                        it.copy(measureLocation = true)
                    }
                }
                is Event.OnLocationPermissionUpdate -> {
                    state.update {
                        it.copy(
                            isLocationAvailable = event.isGranted
                        )
                    }
                }
                Event.OnLocationPermissionDenied -> {
                    state.update {
                        it.copy(
                            locationRationaleVisible = true
                        )
                    }
                }
                Event.OnCloseRationale -> {
                    state.update {
                        it.copy(
                            locationRationaleVisible = false
                        )
                    }
                }
                Event.OnLocationPermissionRequest -> {
                    tracker.beginScreen(trackingState.trackingScreen)
                        .event("autocompleter", "tap", "location_request")
                        .send()
                }
                Event.OpenAppSettings -> {
                    emitRoute(LocalSettingsStorage())
                }
                // Tracks the tap and clears measureLocation, so the request flag is consumed once
                // measuring begins.
                Event.OnLocationMeasureStart -> {
                    tracker.beginScreen(trackingState.trackingScreen)
                        .event("autocompleter", "tap", "nearby_search")
                        .send()
                    state.update { it.copy(measureLocation = false) }
                }
                is Event.OpenNearbyLocation -> {
                    searchNearby(event.lat, event.lon)
                }
                is Event.OnRecentClicked -> {
                    onRecentSearchSelected(event.locationId)
                }
                Event.OnKeyboardSearchClick -> {
                    // An empty query does nothing. Otherwise the last suggestion's shortTitle is
                    // compared with the query ignoring case: query "Paris" with shortTitle "paris"
                    // gives "match", another title gives "no_match", and no suggestion or no title
                    // gives an empty label. That same suggestion, if any, is then opened as if it
                    // were clicked.
                    if (uiState.value.searchQuery.isNotEmpty()) {
                        val topSuggestion = uiState.value.suggestions.lastOrNull()
                        val match = topSuggestion?.shortTitle?.let {
                            if (it.equals(uiState.value.searchQuery, ignoreCase = true)) "match" else "no_match"
                        } ?: ""

                        tracker.beginScreen(trackingState.trackingScreen)
                            .event("autocompleter", "search_tap", match)
                            .send()

                        topSuggestion?.locationId?.let(::onLocationSelected)
                    }
                }
            }
        }
    }

    /**
     * Only suggestions, loading and attribution change; query and flags are kept, and isLoading is
     * never set back to true after the first data.
     */
    private fun updateAutocompleteData(source: AutocompleteState.Data) {
        state.update {
            it.copy(
                suggestions = source.suggestions,
                isLoading = false,
                isPoweredByGoogle = source.isPoweredByGoogle,
            )
        }
    }

    /**
     * Events that are not an AutocompleteChangeEvent carrying Data are ignored, so other states
     * leave the shown suggestions unchanged.
     */
    private inner class AutocompleteDataCollector : FlowCollector<AutocompleteEvent> {
        override suspend fun emit(value: AutocompleteEvent) {
            ((value as? AutocompleteChangeEvent)?.autocomplete as? AutocompleteState.Data)?.let { data ->
                updateAutocompleteData(data)
            }
        }
    }

    /**
     * Looks the id up in the current suggestions and returns silently when none matches. The
     * suggestion's own search parameters seed the editor before its id is set as location; the
     * label falls back from shortTitle to fullTitle to an empty string.
     */
    private fun onLocationSelected(locationId: String) {
        val selectedLocation = uiState.value.suggestions.find { it.locationId == locationId } ?: return

        val editor = SearchParamsEditor(selectedLocation.searchParameters.toSearchFiltersParams())
        editor.location(selectedLocation.locationId)
        val searchParams = editor.toSearchParams()
        val selectedLocationLabel = selectedLocation.shortTitle ?: selectedLocation.fullTitle ?: ""

        if (featureFlags.isNewSearch) {
            tracker.beginScreen(trackingState.trackingScreen)
                .event("filters", "location_select")
                .send()
        }

        val nextRoute = AutocompleteResultLauncher(
            LocationResultArgs(
                location = selectedLocationLabel,
                searchParams = searchParams,
                searchOrigin = SearchOrigin.NEW,
                resultKey = featureFlags.resultKey,
            )
        )

        // The result route always goes out first; BackRoute follows only when navigateBackOnResult
        // is set.
        emitRoute(nextRoute)
        if (featureFlags.navigateBackOnResult) {
            emitRoute(BackRoute())
        }
    }

    /**
     * Starts from an empty map with a fixed location id, then adds the coordinates and a radius
     * from remote config; the config value is cast to Number and truncated by toInt, so 7.9
     * becomes 7. The label stays empty because no place name is known here.
     */
    private fun searchNearby(lat: Double, lon: Double) {
        val editor = SearchParamsEditor(HashMap())
            .location("56a734605eeb5")
            .toLocation(
                lat,
                lon,
                (remoteConfig.load(FeatureFlag.AutocompleterNearbySearchRadius) as Number).toInt()
            )

        val searchParams = editor.toSearchParams()

        val nextRoute = AutocompleteResultLauncher(
            LocationResultArgs(
                location = "",
                searchParams = searchParams,
                searchOrigin = SearchOrigin.NEW,
                resultKey = featureFlags.resultKey,
            )
        )

        emitRoute(nextRoute)
        if (featureFlags.navigateBackOnResult) {
            emitRoute(BackRoute())
        }
    }

    // Recent searches are identified by the hash code of the stored item.
    private fun onRecentSearchSelected(searchId: String) {
        // Ids are compared as hashCode strings, so an id that matches no current item returns
        // without navigating.
        val selectedSearch =
            uiState.value.recentSearches.find { it.hashCode().toString() == searchId } ?: return

        val selectedSearchLabel = selectedSearch.location.title ?: ""
        val searchParams: SearchParams
        // New search reuses the stored SearchParams; otherwise the stored parameter map is copied
        // into a fresh HashMap and rebuilt with the stored location id, or the fixed fallback id
        // when that id is null.
        if (featureFlags.isNewSearch) {
            trackSearchOrigin(tracker, trackingState.trackingScreen, SearchOrigin.RECENT_AUTOCOMPLETER)
            tracker.beginScreen(trackingState.trackingScreen)
                .event("filters", "location_select")
                .send()
            searchParams = selectedSearch.searchParams
        } else {
            val params = HashMap<String, String>()
            params.putAll(selectedSearch.parameters)
            val editor = SearchParamsEditor(params)
            editor.location(selectedSearch.location.locationId ?: "56a734605eeb5")
            searchParams = editor.toSearchParams()
        }

        // Arguments are positional here, and unlike the other two paths isNewSearch is passed
        // alongside the RECENT_AUTOCOMPLETER origin.
        val nextRoute = AutocompleteResultLauncher(
            LocationResultArgs(
                selectedSearchLabel,
                searchParams,
                featureFlags.isNewSearch,
                SearchOrigin.RECENT_AUTOCOMPLETER,
                featureFlags.resultKey,
            )
        )

        emitRoute(nextRoute)
        if (featureFlags.navigateBackOnResult) {
            emitRoute(BackRoute())
        }
    }

    /**
     * Events consumed by onEventReceived; any BaseEvent outside this hierarchy is ignored there.
     */
    sealed class Event : BaseEvent() {
        data class SearchQueryChanged(val searchQuery: String) : Event()

        data class OnLocationClicked(val locationId: String) : Event()
        data object OnNearbyClicked : Event()
        data class OnLocationPermissionUpdate(val isGranted: Boolean) : Event()
        data object OnLocationPermissionDenied : Event()
        data object OnCloseRationale : Event()
        data object OnLocationPermissionRequest : Event()
        data object OpenAppSettings : Event()
        data object OnLocationMeasureStart : Event()
        data class OpenNearbyLocation(
            val lat: Double,
            val lon: Double,
        ) : Event()

        /**
         * The id is matched against recent-search hash codes in onRecentSearchSelected, not
         * against suggestion location ids.
         */
        data class OnRecentClicked(val locationId: String) : Event()
        data object OnKeyboardSearchClick : Event()
    }

    /**
     * Parcelable so the whole screen state can be kept under BUNDLE_KEY; every field added here
     * must be parcelable as well.
     */
    @Parcelize
    data class State(
        val searchQuery: String,
        val suggestions: List<Suggestion>,
        val recentSearches: List<SearchHistoryItem>,
        val isLoading: Boolean,
        val isLocationAvailable: Boolean,
        val locationRationaleVisible: Boolean,
        val measureLocation: Boolean,
        val areRecentParamsVisible: Boolean,
        val isPoweredByGoogle: Boolean,
    ) : Parcelable

    companion object {
        /**
         * Key that restoreStateFlow uses for State; changing it means an earlier saved state is no
         * longer found under it.
         */
        private const val BUNDLE_KEY = "autocomplete_view_model_state"
    }
}
