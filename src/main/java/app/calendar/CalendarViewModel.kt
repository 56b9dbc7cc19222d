/*
 * Holds the calendar screen's date selection and turns each change into search parameters for the
 * shared search state. The selection lives in a Parcelable State kept in a NonNullLiveData built
 * from the SavedStateHandle. init first emits the current state untracked, then seeds the
 * selection from the incoming search params. Every change goes through updateState, which
 * recomputes isDataComplete and calls syncSearchParams. That call builds a SearchStateHolder.State
 * in a launched coroutine and emits it. Picker callbacks, cell taps and the duration control all
 * feed updateState, so each change produces one emission and one tracking call.
 */
package app.calendar

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.booking.util.DateShifter
import app.consent.navigation.CalendarTracker
import app.consent.navigation.ConsentLandingDestination
import app.consent.navigation.DateRangeTitle
import app.consent.navigation.SearchParamsUpdater
import app.consent.navigation.SearchStateHolder
import app.calendar.CalendarTracker as CellClickTracker
import app.context.daysBetween
import app.context.toStateAdapter
import app.format.DateFormatters
import app.lifecycle2.NonNullLiveData
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import app.tracking.Tracker
import com.teldevo.shared.common.model.filters.DateRangeMode
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.read
import com.teldevo.shared.common.tracking.TrackingScreen
import com.squareup.timessquare.CalendarPickerView
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Date

class CalendarViewModel(
    tracker: Tracker,
    private val calendarEventsHandler: SearchStateHolder,
    private val appDateFormatters: DateFormatters,
    private val searchParamsWithCalendarUpdater: SearchParamsUpdater,
    private val calendarTracker: CalendarTracker,
    savedStateHandle: SavedStateHandle
) : TrackedViewModel(savedStateHandle) {

    override val isTrackingEnabled: Boolean = false

    override var tracker: Tracker = tracker
    override val trackingState: ScreenTracking = TrackingScreen.CALENDAR.remember(
        savedStateHandle.get("trackingScreenId")
    )

    /**
     * Supplies both the incoming search params and the isSingleDateOnly flag that switches between
     * single-date and range selection.
     */
    private val searchParamsProvider = ConsentLandingDestination.fromSavedStateHandle(savedStateHandle)
    /**
     * Starts with no dates, zero extra duration and incomplete data, and passes through
     * restoreLoadingState under KEY_CALENDAR_STATE.
     */
    private val stateHolder =
        NonNullLiveData(State(null, null, 0, false)).restoreLoadingState(KEY_CALENDAR_STATE)

    val stateFlow = stateHolder.toStateAdapter()

    val minDate: LocalDate = LocalDate.now()
    /**
     * Both bounds are fixed when the view model is created. A day in the middle of a month gives
     * the 1st of the month eighteen months later as the upper bound.
     */
    val maxDate: LocalDate = LocalDate.now()
        .plusYears(1)
        .plusMonths(6)
        .with(TemporalAdjusters.firstDayOfMonth())

    private val dateRangeValidator = CalendarDataChecker(minDate, maxDate)

    /**
     * Built only on the first cell click. It shares the same validator, and so the same bounds, as
     * the completeness check in updateState.
     */
    private val cellHandlerLazy = lazy {
        CellClickTracker(tracker, trackingState.trackingScreen, dateRangeValidator)
    }

    private val cellHandler
        get() = cellHandlerLazy.value

    init {
        val currentState = stateFlow.value
        // Emits the restored state without tracking before any seeding. Each seeding branch below
        // goes through updateState, so it emits again with tracking on.
        syncSearchParams(currentState, track = false)
        val params = searchParamsProvider.searchParams.read()
        when {
            params.hasConcreteDates() -> {
                stateHolder.updateState {
                    it.copy(
                        selectedDateFrom = params.arrival,
                        selectedDateTo = params.departure,
                        additionalDuration = 0
                    )
                }
            }
            // The stored period is shifted by the free-day count through DateShifter, and that
            // count is kept as additionalDuration, which buildSearchParams uses to shift back. The
            // !! relies on hasFlexibleDates implying both bounds are set.
            params.hasFlexibleDates() && params.dateRangeMode == DateRangeMode.EXTENDED -> {
                val periodFrom = params.dateRangeFrom!!
                val periodTo = params.dateRangeTo!!
                val durationDays = params.duration
                val freeDays = DateShifter.countFreeDays(periodFrom, periodTo, durationDays)
                // With zero free days the selection stays as it was restored.
                if (freeDays > 0) {
                    stateHolder.updateState {
                        it.copy(
                            selectedDateFrom = DateShifter.addDays(periodFrom, freeDays),
                            selectedDateTo = DateShifter.addDaysTo(periodTo, freeDays),
                            additionalDuration = freeDays
                        )
                    }
                }
            }
            // An arrival without usable dates seeds only the start.
            params.arrival != null -> {
                stateHolder.updateState {
                    it.copy(selectedDateFrom = params.arrival)
                }
            }
        }
    }

    /**
     * The event is built from the state passed in, not from a later value of stateHolder.
     */
    private fun syncSearchParams(state: State, track: Boolean) {
        launch {
            val event = SearchStateHolder.State(
                DateRangeTitle(
                    state.selectedDateFrom,
                    state.selectedDateTo,
                    appDateFormatters
                ),
                state.isDataComplete,
                buildSearchParams(state, searchParamsProvider.searchParams, track),
                0
            )
            calendarEventsHandler.emitState(event)
        }
    }

    /**
     * Returns null while the selection is incomplete, yet the tracking calls still run whenever
     * track is true.
     */
    private fun buildSearchParams(state: State, currentParams: SearchParams, track: Boolean): SearchParams? {
        val selectedDateFrom = state.selectedDateFrom
        val selectedDateTo = state.selectedDateTo
        // The duration is taken from the dates as shown, before any flexible shift is undone.
        val durationDays = daysBetween(selectedDateFrom, selectedDateTo)
        val selectedDuration = state.additionalDuration
        val hasFlexibleDates = selectedDuration > 0
        var validatedDateFrom = selectedDateFrom
        var validatedDateTo = selectedDateTo
        if (hasFlexibleDates) {
            // Reverses the init shift. The start goes through clampedStart and the end through
            // subtractDays, each with the same additionalDuration.
            validatedDateFrom = selectedDateFrom?.let { DateShifter.clampedStart(it, selectedDuration) }
            validatedDateTo = selectedDateTo?.let { DateShifter.subtractDays(it, selectedDuration) }
            if (track) calendarTracker.trackRangeSelected(
                tracker,
                trackingState.trackingScreen
            )
        } else if (track) {
            calendarTracker.trackDaysSelected(tracker, trackingState.trackingScreen)
        }
        // rangeMode is EXTENDED only when additionalDuration is positive, otherwise null.
        return if (state.isDataComplete) {
            searchParamsWithCalendarUpdater.updateSearchParams(
                currentParams,
                validatedDateFrom,
                validatedDateTo,
                durationDays,
                hasFlexibleDates,
                rangeMode = if (hasFlexibleDates) DateRangeMode.EXTENDED else null
            )
        } else null
    }

    /**
     * Both bounds are inclusive, so minDate and maxDate themselves pass, and null never does.
     */
    fun isWithinRange(date: LocalDate?): Boolean = date != null && !date.isBefore(minDate) && !date.isAfter(maxDate)

    /**
     * Updates the state first, then logs the change: 3 sends "on" with "3", and 0 sends "off" with
     * "0".
     */
    fun applyDateRangeDuration(additionalDuration: Int) {
        setAdditionalDurationValue(additionalDuration)
        tracker.beginScreen(trackingState.trackingScreen)
            .event(
                "filters",
                "date_range",
                if (additionalDuration > 0) "on" else "off",
                additionalDuration.toString()
            )
            .send()
    }

    /**
     * Tapping the date that is the only selected start clears the selection. The result is false
     * in both branches.
     */
    fun onDateTapped(date: Date?): Boolean {
        if (date != null && isSingleDateSelected(date)) {
            clearSelection()
            return false
        }
        return false
    }

    fun onDateRangeSelected(from: Date?, to: Date?) {
        // In single-date mode range callbacks are ignored, and dateSelectionListener sets the
        // start instead.
        if (!searchParamsProvider.isSingleDateOnly) {
            stateHolder.updateState { it.copy(selectedDateFrom = from, selectedDateTo = to) }
        }
    }

    /**
     * Date equality compares exact instants, so the tapped date must match the stored start to the
     * millisecond.
     */
    private fun isSingleDateSelected(date: Date?): Boolean =
        stateHolder.value.selectedDateFrom != null &&
            stateHolder.value.selectedDateTo == null &&
            date == stateHolder.value.selectedDateFrom

    private fun clearSelection() {
        stateHolder.updateState {
            it.copy(selectedDateFrom = null, selectedDateTo = null)
        }
    }

    fun onCellClicked(cellDate: Date) {
        cellHandler.onCellClick(cellDate, stateHolder.value)
    }

    /**
     * Acts only in single-date mode, where one date is the whole selection.
     */
    val dateSelectionListener = object : CalendarPickerView.OnDateSelectedListener {
        override fun onDateSelected(date: Date) {
            when {
                searchParamsProvider.isSingleDateOnly ->
                    stateHolder.updateState { it.copy(selectedDateFrom = date) }
            }
        }

        override fun onDateUnselected(date: Date) {
            when {
                searchParamsProvider.isSingleDateOnly ->
                    stateHolder.updateState { it.copy(selectedDateFrom = null) }
            }
        }
    }

    fun setAdditionalDurationValue(additionalDuration: Int) {
        stateHolder.updateState {
            it.copy(additionalDuration = additionalDuration)
        }
    }

    /**
     * Because && binds tighter than ||, the state is complete when a start exists in single-date
     * mode, or when the validator reports a full range.
     */
    fun NonNullLiveData<State>.updateState(block: (State) -> State) {
        value = with(block(value)) {
            copy(
                isDataComplete = selectedDateFrom != null &&
                        searchParamsProvider.isSingleDateOnly ||
                        dateRangeValidator.isRangeSelected(this)
            )
        }
        // Each update is emitted with tracking on, including the updates made in init.
        syncSearchParams(value, track = true)
    }

    /**
     * Parcelable so the whole selection can be kept in saved state.
     */
    @Parcelize
    data class State(
        val selectedDateFrom: Date?,
        val selectedDateTo: Date?,
        val additionalDuration: Int,
        val isDataComplete: Boolean
    ) : Parcelable

    companion object {
        private const val KEY_CALENDAR_STATE = "keyCalendarState"
    }
}
