/*
 * Keeps the map screen's search header in step with the feed's search parameters and turns header
 * taps into navigation. On construction it collects searchParamsStream. Each emission updates
 * KeyFiltersUpdater and restarts a header flow whose values are copied into the shared state. Each
 * open method reads the first section's descriptor in its own coroutine, builds a route with its
 * factory and passes it to navigate. toggleSearchArea expands the header on the first tap and
 * opens autocomplete only once the header is already expanded.
 */
package app.map.search

import app.args.CalendarResultArgs
import app.args.FiltersResultArgs
import app.args.GuestsResultArgs
import app.args.LocationResultNav
import app.args.ResultsDestination
import app.args.SearchFiltersNavigation
import app.args.SearchNavigationArgs
import app.base2.Route
import app.config2.DataLoader
import app.format.DateFormatters
import app.listing2.SearchFeedRepository
import app.map2.loadFirstSection
import com.teldevo.feature.map.screen.MapViewModel
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.search.HeaderData
import com.teldevo.shared.common.search.KeyFiltersUpdater
import com.teldevo.shared.common.search.SearchService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Of the state flow, this class writes only headerData and isHeaderExpanded. All asynchronous work
 * runs in coroutineScope, so cancelling that scope also stops header collection.
 */
internal class MapSearchController3(
    private val state: MutableStateFlow<MapViewModel.MapViewState>,
    private val mapSearchFeed: SearchFeedRepository,
    private val searchService: SearchService,
    appDateFormatters: DateFormatters,
    private val coroutineScope: CoroutineScope,
    private val navigate: (Route) -> Unit,
    private val searchSessionId: SharedDataId,
    private val openFiltersRouteFactory: ResultsDestination,
    private val openCalendarForResultRouteFactory: CalendarResultArgs,
    private val openGuestsForResultRouteFactory: SearchFiltersNavigation,
    private val openAutocompleteRouteFactory: SearchNavigationArgs,
    private val remoteConfig: DataLoader,
) {

    init {
        // The same updater instance is given to HeaderDataProvider, so the collector must update
        // it before it builds the next header flow.
        val keyFiltersUpdater = KeyFiltersUpdater(appDateFormatters)
        val headerDataProvider = HeaderDataProvider(keyFiltersUpdater, searchService)
        coroutineScope.launch {
            var searchHeaderFlowJob: Job? = null
            mapSearchFeed.searchParamsStream.collect { searchParams ->
                keyFiltersUpdater.update(searchParams)
                // Restart header collection for the new search params
                searchHeaderFlowJob?.cancel()
                // The child coroutine belongs to the collector's scope. The previous job is
                // cancelled first, so only one header flow writes headerData at a time. Otherwise
                // a slower flow for older params could overwrite the header for newer ones.
                searchHeaderFlowJob = this.launch {
                    val searchHeaderFlow: Flow<HeaderData> = headerDataProvider.createHeaderFlow()
                    searchHeaderFlow.collect { headerData ->
                        state.update { state ->
                            state.copy(headerData = headerData)
                        }
                    }
                }
            }
        }
    }

    fun openCalendar() {
        coroutineScope.launch {
            // If the first section, its descriptor or its parameters is null, the coroutine ends
            // without navigating.
            val searchParams = loadFirstSection(searchService)
                ?.descriptor
                ?.parameters
                ?: return@launch

            // The SERP_MAP key lets the calendar result be routed back to this map screen.
            val route = openCalendarForResultRouteFactory.create(
                args = CalendarResultArgs.Arguments(
                    searchParams = searchParams,
                    calendarResultKey = CalendarResultArgs.CalendarResultKey.SERP_MAP
                )
            )
            navigate(route)
        }
    }

    fun openFilters() {
        coroutineScope.launch {
            val firstSection = loadFirstSection(searchService)
            val firstSectionDescriptor = firstSection?.descriptor
            if (firstSectionDescriptor == null) {
                return@launch
            }

            // Filter details and parameters come from the same descriptor. The session id links
            // the filters screen to this search session.
            val route = openFiltersRouteFactory.create(
                ResultsDestination.Arguments(
                    resultKey = FiltersResultArgs.FiltersResultKey.MAP,
                    filtersDetails = firstSectionDescriptor.filterDetails,
                    searchParams = firstSectionDescriptor.parameters,
                    searchSessionId = searchSessionId
                )
            )
            navigate(route)
        }
    }

    fun openGuests() {
        coroutineScope.launch {
            val firstSection = loadFirstSection(searchService)
            val firstSectionDescriptor = firstSection?.descriptor
            if (firstSectionDescriptor == null) {
                return@launch
            }

            // Both the origin and the result key are MAP, which marks the guests picker as opened
            // from the map.
            val route = openGuestsForResultRouteFactory.create(
                args = SearchFiltersNavigation.FiltersArgs(
                    searchParams = firstSectionDescriptor.parameters,
                    filtersDetails = firstSectionDescriptor.filterDetails,
                    searchOrigin = SearchOrigin.MAP,
                    resultKey = GuestsResultArgs.GuestsResultKey.MAP
                )
            )
            navigate(route)
        }
    }

    fun toggleSearchArea() {
        // This reads the current value and then updates it. The first call only expands the
        // header, and a later call navigates. Nothing here collapses the header again.
        if (!state.value.isHeaderExpanded) {
            state.update { mapViewState ->
                mapViewState.copy(isHeaderExpanded = true)
            }
        } else {
            // navigateBackOnResult is true, so autocomplete returns to the map with an UPDATE_MAP
            // location result instead of starting a new search.
            val route = openAutocompleteRouteFactory.createFragment(
                arguments = SearchNavigationArgs.Arguments(
                    isNewSearch = false,
                    navigateBackOnResult = true,
                    resultKey = LocationResultNav.LocationResultKey.UPDATE_MAP
                )
            )
            navigate(route)
        }
    }
}
