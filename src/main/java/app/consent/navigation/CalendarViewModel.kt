/*
 * Holds the date picker's state across its tabs. Each state collected from SearchStateHolder is
 * cached under its tab index and published through selectedParamsLive. Selecting a page
 * republishes that page's cached state and saves the index in the saved state handle. Apply and
 * clear emit a SearchRequest keyed by calendarResultKey, followed by a BackRoute in the cases
 * below.
 */
package app.consent.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.context.asLiveData
import app.lifecycle2.SingleEventLiveData
import app.screen.TrackedViewModel
import com.teldevo.shared.common.model.filters.DateRangeMode
import com.teldevo.shared.common.search.read
import com.teldevo.shared.common.tracking.TrackingScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.routes.BackRoute
import search.result.SearchRequest

class CalendarViewModel @Inject constructor(
    calendarEventsHandler: SearchStateHolder,
    private val searchParamsWithCalendarUpdater: SearchParamsUpdater,
    private val _savedStateHandle: SavedStateHandle
) : TrackedViewModel(_savedStateHandle) {

    override val trackingState = TrackingScreen.CALENDAR.remember()

    /**
     * Stays true until apply or clear has emitted a SearchRequest; onBackPressed sends the close
     * event only while it is true.
     */
    private var firstApply = true

    private val args = ConsentLandingDestination.fromSavedStateHandle(_savedStateHandle)

    /**
     * Holds the most recent state per tab index, for restoring a tab's selection when it is
     * reselected.
     */
    private val pageParams = mutableMapOf<Int, SearchStateHolder.State>()

    private val selectedParamsData = MutableLiveData<SearchStateHolder.State>()

    val selectedParamsLive = selectedParamsData.asLiveData()

    private val pageIndexData = SingleEventLiveData<Int>()

    val pageIndexLive = pageIndexData.asLiveData()

    /**
     * Backed by saved state, so it survives recreation; it stays null until a page has been
     * selected.
     */
    private var currentPageIndex: Int? by nullableSavedStateProperty(null)

    init {
        // Runs before state collection starts, so the first page index does not depend on any
        // collected state.
        loadInitialPageIndex()

        launch {
            calendarEventsHandler.state.collect {
                // Every state is cached and published, even if it belongs to a tab other than the
                // visible one.
                pageParams[it.tabIndex] = it
                selectedParamsData.value = it
            }
        }
    }

    private fun loadInitialPageIndex() {
        // An index saved earlier takes precedence over the one derived from the arguments.
        currentPageIndex?.let {
            pageIndexData.value = it
            return
        }

        val params = args.searchParams.read()
        // For example, flexible dates with any mode other than EXTENDED open page 1; EXTENDED
        // mode, or no flexible dates, opens page 0.
        if (params.hasFlexibleDates() && params.dateRangeMode != DateRangeMode.EXTENDED) {
            pageIndexData.value = 1
        } else {
            pageIndexData.value = 0
        }
    }

    fun onPageSelected(index: Int) {
        // A tab with no cached state leaves the current selection unchanged.
        if (pageParams.containsKey(index)) {
            selectedParamsData.value = pageParams[index]
        }
        currentPageIndex = index
        // Any index other than 0 is tracked as the flexible segment.
        val section = if (index == 0) "calendar_segment" else "flexible_dates_segment"
        tracker.beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel("calendar", "date_picker", label = section)
            .send()
    }

    fun onApplyClicked() {
        // Nothing is sent if no state has arrived yet, if the state is incomplete, or if
        // updatedSearchParams is null.
        selectedParamsLive.value?.apply {
            if (isComplete) {
                updatedSearchParams?.let {
                    emitRoute(
                        SearchRequest(
                            args.calendarResultKey,
                            SearchRequest.Arguments(it)
                        )
                    )
                    firstApply = false
                }
            }
        }

        // For a search that is not new, the back route is emitted even when no result was sent.
        if (!args.isNewSearch) emitRoute(BackRoute())
    }

    fun onBackPressed(): Boolean {
        if (firstApply) {
            tracker.beginScreen(trackingState.trackingScreen)
                .withCategoryActionLabel("calendar", "date_picker", label = "close")
                .send()
        }
        return false
    }

    fun onClearClicked() {
        tracker.beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel("calendar", "date_picker", label = "clear")
            .send()

        // The updater receives the original search params with null, null, 0 and false. Unlike
        // apply, the back route always follows here, whatever isNewSearch is.
        val params = searchParamsWithCalendarUpdater.updateSearchParams(args.searchParams, null, null, 0, false)

        emitRoute(SearchRequest(args.calendarResultKey, SearchRequest.Arguments(params)))
        firstApply = false

        emitRoute(BackRoute())
    }
}
