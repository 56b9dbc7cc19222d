/*
 * Holds a flexible-dates selection (a month range plus a stay duration) and publishes it as search
 * state to a shared SearchStateHolder. The state starts from a factory seeded with the navigation
 * arguments' search params. Each Event replaces the state with a modified copy and then re-emits.
 * Each emission launches a coroutine that checks whether the selection is complete and builds
 * updated search params from it, with null params while it is incomplete.
 */
package com.teldevo.calendar.flexible

import app.context.toStateAdapter
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.consent.navigation.ConsentLandingDestination
import app.consent.navigation.CalendarTracker
import app.consent.navigation.NoFlexibleSelectionTitle
import app.consent.navigation.SearchParamsUpdater
import app.consent.navigation.SearchStateHolder
import com.teldevo.calendar.CalendarErrorCategory
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.lifecycle2.NonNullLiveData
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.tracking.Tracker
import java.util.Date

class FlexibleDatesViewModel(
    private val calendarEventsHandler: SearchStateHolder,
    private val flexibleDatesDataFactory: FlexibleDatesBuilder,
    private val searchParamsWithCalendarUpdater: SearchParamsUpdater,
    private val calendarTracker: CalendarTracker,
    override var tracker: Tracker,
    private val dateRangeCalculator: DateRangeUpdater,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    // Never set, so tracking stays disabled for this screen.
    private var trackingEnabled = false

    /**
     * The args' searchParams seed the initial state and are the base that every emission updates.
     */
    private val args = ConsentLandingDestination.fromSavedStateHandle(savedStateHandle)

    private val state = NonNullLiveData(flexibleDatesDataFactory.createState(args.searchParams))
        .restoreLoadingState("flexible_dates_view_model_state")
    override val trackingState = TrackingScreen.CALENDAR.remember(
        screenId = savedStateHandle["trackingScreenId"]
    )
    override val logger = CalendarErrorCategory.calendar

    init {
        // Passing false means the first emission at creation does not call trackRangeSelected.
        emitCalendarEvents(false)
    }

    override fun onEventReceived(event: BaseEvent) {
        if (event is Event) {
            when (event) {
                is Event.OnMonthClick -> state.value = getState().value.copy(
                    monthRange = dateRangeCalculator.updateSelectedRange(
                        getState().value.monthRange,
                        event.month
                    )
                )
                is Event.OnDurationSelect -> state.value = getState().value.copy(selectedDuration = event.duration)
            }
            // Only Event subclasses re-emit, and they pass true so that the user's change is
            // tracked. Other BaseEvents are ignored here.
            emitCalendarEvents(true)
        }
    }

    fun getState() = state.toStateAdapter()

    override val isTrackingEnabled get() = trackingEnabled

    private fun buildSearchParams(
        selection: State,
        searchParams: SearchParams,
        trackSelection: Boolean,
    ): SearchParams? {
        // dateFrom and checkIn are both the range start, and both may be null until a month is
        // chosen.
        val dateFrom = selection.monthRange.from
        val checkIn = selection.monthRange.from
        val checkOut = selection.monthRange.to

        val duration = selection.selectedDuration?.let {
            it.getDuration()
        }
        // This is computed before the completeness check, so duration and the weekend end may
        // still be null here.
        val calculatedCheckIn = flexibleDatesDataFactory.computeDateLimit(
            checkIn,
            checkOut,
            duration,
            selection.selectedDuration?.let {
                it.getWeekendEndOrNull()
            }
        )
        // Tracking runs before the completeness check, so incomplete selections are tracked too
        // when trackSelection is true.
        if (trackSelection) {
            calendarTracker.trackRangeSelected(tracker, trackingState.trackingScreen)
        }
        // This returns null when either the duration or the range start is missing, which
        // guarantees the non-null assertion below.
        if (!isComplete(selection)) return null
        return searchParamsWithCalendarUpdater.updateSearchParams(
            searchParams,
            dateFrom,
            calculatedCheckIn,
            selection.selectedDuration!!.getDuration(),
            true,
            selection.selectedDuration.getWeekendStartOrNull()
        )
    }

    /**
     * An open-ended range with only from set still counts as complete.
     */
    private fun isComplete(selection: State) = selection.selectedDuration != null &&
        selection.monthRange.from != null

    private fun emitCalendarEvents(trackSearch: Boolean) {
        launch {
            // Each emission carries the completeness flag and the built params, which are null
            // when incomplete, together with a fixed value of 1.
            calendarEventsHandler.emitState(
                SearchStateHolder.State(
                    NoFlexibleSelectionTitle(),
                    isComplete(getState().value),
                    buildSearchParams(
                        getState().value,
                        args.searchParams,
                        trackSearch
                    ),
                    1
                )
            )
        }
    }

    sealed class Event : BaseEvent() {
        data class OnMonthClick(val month: Date) : Event()
        data class OnDurationSelect(val duration: Duration) : Event()
    }

    sealed class Duration : Parcelable {
        @Parcelize
        data class Nights(val count: Int) : Duration()

        @Parcelize
        data class Weeks(val nights: Int, val weeks: Int) : Duration()
        @Parcelize
        object DefaultDuration : Duration()
    }

    @Parcelize
    data class SelectableDate(val date: Date) : Parcelable

    @Parcelize
    data class MonthRange(val from: Date?, val to: Date?) : Parcelable

    @Parcelize
    data class State(
        val monthsList: List<SelectableDate>,
        val monthRange: MonthRange,
        val durationList: List<Duration>,
        val selectedDuration: Duration?
    ) : Parcelable

    companion object
}
