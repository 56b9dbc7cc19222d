/*
 * Keeps the map screen's search fields in a shared MutableStateFlow<MapViewState> in step with a
 * SearchService. On creation it records the starting search params and, when no display bounds
 * exist yet, starts refreshResults. refreshResults collects results until the first section
 * carries geo bounds and writes them as ProvidedBounds. Map movement arrives through
 * onMapBoundsChanged, which stores the visible bounds and expands the header when they overlap
 * little with the applied bounds. applyGeoBoundsToSearch and applySearchParams build new
 * SearchParams and pass them to onRestartSearch, and each refresh cancels the previous collection
 * first.
 */
package app.map.search

import kotlinx.coroutines.rx2.asFlow
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import com.teldevo.shared.common.model.filters.GeoBounds
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsKey
import com.teldevo.shared.common.search.SearchService
import com.teldevo.shared.common.search.edit
import app.map2.loadFirstSection
import app.listing2.BoundsOverlap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Handles the search-related state of the map screen.
 */
class MapSearchController(
    private val state: MutableStateFlow<MapViewState>,
    private val search: SearchService,
    private val coroutineScope: CoroutineScope,
    private val onRestartSearch: (SearchParams) -> Unit,
    private val geoBoundsOverlapHelper: BoundsOverlap = BoundsOverlap(),
) {

    /**
     * Holds the running result collection so the next refreshResults call can cancel it before
     * starting another.
     */
    private var searchJob: Job? = null

    private companion object {}

    init {
        // Remember the search params the map was opened with
        if (state.value.initialSearchParams == null) {
            // Only set when absent, so an existing value is kept; restartSearchIfNeeded later
            // restarts from these params.
            state.update { it.copy(initialSearchParams = search.searchParams) }
        }
        if (state.value.displayBounds == null) {
            // Without display bounds there is nothing to frame yet, so bounds are taken from the
            // search results.
            refreshResults()
        }
    }

    /**
     * Collects results from [SearchService] and shows the geo bounds of the first section's
     * location, then stops collecting.
     *
     * @param force passed on to the provided display bounds.
     */
    fun refreshResults(force: Boolean = false) {
        // Cancelling first stops an older collection from writing its bounds after a newer refresh
        // has started.
        searchJob?.cancel()
        searchJob = coroutineScope.launch {
            search.results.asFlow()
                .collect {
                    // A result whose first section lacks any link in this chain is skipped, and
                    // collection goes on until one has bounds.
                    it.sections.firstOrNull()?.descriptor?.filterDetails?.location?.geoBounds?.let { bounds ->
                        state.update { state ->
                            state.copy(displayBounds = MapViewState.DisplayBounds.ProvidedBounds(bounds, force))
                        }
                        // Cancels the launched coroutine, so only the first bounds found are
                        // applied and later emissions are ignored.
                        cancel()
                    }
                }
        }
    }

    fun setGeoBounds(bounds: GeoBounds?) {
        // Falls back to the currently visible bounds; nothing to do without any bounds.
        val newBounds = bounds ?: state.value.currentlyVisibleBounds ?: return
        // Stored as AppliedBounds, the only kind that applyGeoBoundsToSearch accepts.
        state.update { it.copy(displayBounds = MapViewState.DisplayBounds.AppliedBounds(newBounds)) }
    }

    fun applySearchParams(searchParams: SearchParams) {
        coroutineScope.launch {
            // Keeps the first loaded section's parameters but swaps its location fields for the
            // four location keys from searchParams. Nothing happens when no section or parameters
            // are loaded.
            loadFirstSection(search)?.descriptor?.parameters?.let { parameters ->
                val params =
                    parameters.edit().removeLocationParams()
                        .copyParams(
                            searchParams,
                            SearchParamsKey.LOCATION,
                            SearchParamsKey.PLACE_ID,
                            SearchParamsKey.TO_LOCATION,
                            SearchParamsKey.TO_LOCATION_COORDS,
                        )
                        .toSearchParams()

                onRestartSearch(params)
                // force = true ends up in the ProvidedBounds written once the restarted search
                // yields bounds.
                refreshResults(force = true)
            }
        }
    }

    fun applyGeoBoundsToSearch() {
        // Runs only when the bounds on display are applied ones and a visible area is known;
        // otherwise the search is left as is.
        if (state.value.displayBounds !is MapViewState.DisplayBounds.AppliedBounds) return
        val bounds = state.value.currentlyVisibleBounds ?: return

        val params = search.searchParams?.edit()
            ?.geoBounds(bounds)
            ?.toSearchParams()

        // Without current search params there is no restart and the state stays unchanged.
        if (params != null) {
            onRestartSearch(params)
            // Clears old markers and collapses the header; isInitialSearch is false here, whereas
            // restartSearchIfNeeded sets it to true.
            state.update {
                it.copy(
                    markers = emptyList(),
                    displayBounds = MapViewState.DisplayBounds.AppliedBounds(bounds),
                    isHeaderExpanded = false,
                    isInitialSearch = false,
                )
            }
        }
    }

    fun restartSearchIfNeeded() {
        // Restarts only while idle, and only when initial params were stored.
        if (!state.value.isIdle) return

        state.value.initialSearchParams?.let { params ->
            onRestartSearch(params)
            state.update {
                it.copy(
                    markers = emptyList(),
                    isHeaderExpanded = false,
                    isInitialSearch = true,
                )
            }
            refreshResults(force = true)
        }
    }

    fun onMapBoundsChanged(newBounds: GeoBounds) {
        // Abort if nothing changed
        if (state.value.currentlyVisibleBounds == newBounds) return

        // Remember the visible bounds
        state.update { it.copy(currentlyVisibleBounds = newBounds) }

        (state.value.displayBounds as? MapViewState.DisplayBounds.AppliedBounds)
            ?.geoBounds
            ?.takeIf { newBounds != it } // only compute overlap if bounds actually changed
            ?.let { safedBounds ->
                val overlap = geoBoundsOverlapHelper.overlap(newBounds, safedBounds)
                // With overlap 0.6, 1 - 0.6 = 0.4 exceeds 0.3 and the header expands; with 0.8 the
                // remaining 0.2 keeps it collapsed.
                val isHeaderExpanded = 1 - overlap > .3
                state.update { it.copy(isHeaderExpanded = isHeaderExpanded) }
            }
    }
}
