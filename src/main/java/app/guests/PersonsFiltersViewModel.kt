/*
 * Backs a screen for choosing guests, rooms and pets as search filters. It reads navigation
 * arguments from saved state, seeds a state flow with their search params, and either uses the
 * filters passed in or loads them from the search service. A FiltersViewModel2 editor emits param
 * changes. Each change is merged into the state for a fixed set of guest keys, and then the stored
 * pets value is applied. On apply, the state's params are sent back through a fragment-result
 * route, followed by a back route unless this is a new search.
 */
package app.guests

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.GuestsResultArgs
import app.args.SearchFiltersNavigation
import app.config2.SearchService2
import app.databinding2.FiltersViewModel2
import app.errors2.logThrowable
import app.fragment.FragmentResultHost
import app.fragment.GuestsScreenViewModel
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import app.tracking.Tracker
import app.tracking.TrackingHelper.trackSearchOrigin
import app.ui.common.ErrorEmitter
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.Value
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.FiltersResult
import com.teldevo.shared.common.search.SearchFiltersParams
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsEditor
import com.teldevo.shared.common.search.SearchParamsKey
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute

class PersonsFiltersViewModel(
    tracker: Tracker,
    private val webService: SearchService2,
    private val errorService: ErrorEmitter,
    private val performanceTracker: PerformanceTracker,
    savedStateHandle: SavedStateHandle
) : TrackedViewModel(savedStateHandle) {

    private var _tracker: Tracker = tracker

    private val args: SearchFiltersNavigation.FiltersArgs = GuestsScreenViewModel.argsFromSavedStateHandle(savedStateHandle)

    private var filters: Filters? = args.filtersDetails

    /**
     * Seeded with a SearchFiltersParams copy of the navigation search params, then passed through
     * restoreStateFlow under the "guests_state" key.
     */
    private val _state: MutableStateFlow<State> =
        MutableStateFlow(State(searchParams = SearchFiltersParams(args.searchParams.toMap())))
            .restoreStateFlow("guests_state")

    val state: StateFlow<State>
        get() = _state.asStateFlow()

    val searchEditor: FiltersViewModel2

    /**
     * Any origin other than WISHLIST maps to "filters". This string is the tracking category for
     * the close and toggle events and for apply when the search is not new.
     */
    private val trackingSource: String
        get() = when (args.searchOrigin) {
            SearchOrigin.WISHLIST -> "wishlist"
            else -> "filters"
        }

    init {
        // trackingSource reads args, so args must be initialised above this block.
        searchEditor = FiltersViewModel2(trackingState.trackingScreen, tracker, trackingSource)
        val currentFilters = filters
        // When filters arrive with the navigation args, no request is made and isLoading keeps its
        // initial value.
        if (currentFilters != null) {
            searchEditor.updateFilters(currentFilters)
            updatePetsState(filters)
        } else {
            loadFilters(state.value.searchParams)
        }

        // Every params emission from the editor goes through applyParams. This also happens while
        // the filters are loading.
        launch {
            searchEditor.searchParamsLive.collect {
                applyParams(it)
            }
        }
    }

    override var tracker: Tracker
        get() = _tracker
        set(value) {
            _tracker = value
        }

    override val trackingState: ScreenTracking
        get() = TrackingScreen.PERSONS_FILTERS.remember()

    /**
     * isLoading is cleared only in applyFilters. After a failure it stays true until a retry
     * succeeds.
     */
    private fun loadFilters(params: SearchParams) {
        _state.update {
            it.copy(isLoading = true)
        }
        launch {
            try {
                // A result that is not a FiltersResult throws a ClassCastException. The same catch
                // reports it.
                val result = webService.searchRegions(params).await() as FiltersResult
                applyFilters(result)
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    private fun showError(e: Throwable) {
        logThrowable(e, AppErrorCategory.guests)
        // The retry action reloads using the params currently held in state, not the original
        // navigation params.
        errorService.showError(e) { reload() }
    }

    /**
     * The screen-ready trace is stopped only here, on a successful load. Filters passed in through
     * args never reach this method.
     */
    private fun applyFilters(result: FiltersResult) {
        performanceTracker.stopTrace(PerformanceEvent2.GUESTS_SCREEN_READY)
        searchEditor.updateFilters(result.filters)
        updatePetsState(result.filters)
        filters = result.filters
        _state.update {
            it.copy(isLoading = false)
        }
    }

    private fun reload() {
        loadFilters(state.value.searchParams)
    }

    private fun updatePetsState(filters: Filters?) {
        // An active pets filter leaves petsAllowed unchanged. Otherwise it becomes the
        // "pets_allowed" value, or null if filters or that value is missing.
        if (filters?.pets?.active == true) {
            // Nothing to do when the pets filter is already active
            return
        }
        _state.update {
            it.copy(petsAllowed = filters.findPetsValue())
        }
    }

    /**
     * Does nothing when petsAllowed is null. It returns the same editor so it can sit in
     * applyParams' chain.
     */
    private fun applyPetsProperty(editor: SearchParamsEditor): SearchParamsEditor {
        _state.value.petsAllowed?.let { value ->
            editor.updateProperty(value.value, value.isActive)
        }
        return editor
    }

    private fun applyParams(params: SearchParams) {
        // Only the six listed keys are copied from the incoming params. Other keys already in
        // state are kept.
        _state.update {
            it.copy(
                searchParams = it.searchParams
                    .edit()
                    .copyParams(
                        params,
                        SearchParamsKey.ADULTS,
                        SearchParamsKey.CHILDREN,
                        SearchParamsKey.CHILDREN_AGES,
                        SearchParamsKey.BEDROOMS,
                        SearchParamsKey.BATHROOMS,
                        SearchParamsKey.PETS,
                    )
                    .removeGuestsDefaults()
                    .let(::applyPetsProperty)
                    .toSearchParams(),
            )
        }
    }

    fun onApplyClicked() {
        // A new search is tracked under the "front_door" category, along with its search origin.
        if (args.isNewSearch) {
            tracker.beginScreen(trackingState.trackingScreen)
                .withCategoryActionLabel("front_door", "persons_apply")
                .send()
            trackSearchOrigin(tracker, trackingState.trackingScreen, args.searchOrigin)
        } else {
            tracker.beginScreen(trackingState.trackingScreen)
                .withCategoryActionLabel(trackingSource, "persons_apply")
                .send()
        }
        // The result carries the state's params, the search origin and the result key.
        emitRoute(FragmentResultHost(GuestsResultArgs.Arguments(state.value.searchParams, args.searchOrigin, args.resultKey)))
        if (!args.isNewSearch) {
            emitRoute(BackRoute())
        }
    }

    /**
     * Only sends a tracking event; no route is emitted.
     */
    fun onCloseClicked() {
        tracker.beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel(trackingSource, "persons_close")
            .send()
    }

    fun onPetsToggled(value: Value, active: Boolean) {
        // The given Value is changed in place before the params are rebuilt. If it is the object
        // held in petsAllowed, applyPetsProperty picks up the new flag.
        value.isActive = active
        val action = if (active) "filter_select" else "filter_remove"
        applyParams(searchEditor.buildSearchParams())
        tracker.beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel(trackingSource, action, "properties", value.value)
            .send()
    }

    private fun Filters?.findPetsValue(): Value? {
        // Returns null when any link in the chain is null or when no sorted property value equals
        // "pets_allowed".
        return this?.properties?.values?.sorted?.find { it.value == PROPERTY_PETS_VALUE }
    }

    /**
     * Parcelable so it can be written to a Bundle with the rest of the saved state.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val petsAllowed: Value? = null,
        val searchParams: SearchParams,
    ) : Parcelable

    companion object {

        private const val PROPERTY_PETS_VALUE = "pets_allowed"
    }
}
