/*
 * Backs an availability calendar screen for one offer. On initialize it fetches availability from
 * today to maxDate and publishes it in calendarData, and loading stays true until the fetch
 * succeeds or fails. The start and end selections live in two observable fields that the view sets
 * through setSelectedRange, and once an end date is set it navigates with a date-range request.
 * Cell clicks are classified through getAvailability, which rejects dates outside the bookable
 * window and otherwise defers to the loaded calendar. Each classified click is logged and sent to
 * the tracker.
 */
package com.teldevo.ui.screens.calendar

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.availability.AvailabilitySource
import app.ui4.BaseViewModel
import com.teldevo.data.models.AvailabilityCalendar
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.AvailabilityStatus
import com.teldevo.shared.common.tracking.TrackingScreen
import app.context2.CalendarContext
import app.context.toDate
import app.consent.navigation.DayState
import app.errors2.HtgErrorUtils as ErrorUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.concurrent.CancellationException
import app.logging.AppLogger
import app.calendar2.DateRangeRequest
import app.tracking.ScreenTracked
import app.tracking.Tracker

@ScreenTracked(TrackingScreen.CALENDAR_AVAILABILITY)
class AvailabilityCalendarViewModel(
    tracker: Tracker,
    initialStart: Date?,
    initialEnd: Date?,
    private val offerId: String,
    private val calendars: AvailabilitySource,
) : BaseViewModel(tracker) {

    @JvmField
    val calendarData = ObservableField<AvailabilityCalendar>()
    val loading = ObservableBoolean(false)
    val startDate = ObservableField(initialStart)
    val endDate = ObservableField(initialEnd)
    /**
     * Captured once at construction, so the bookable window does not move forward if the screen
     * stays open past midnight.
     */
    val today: LocalDate = LocalDate.now()
    /**
     * Today plus one year and six months, moved back to the first of that month. From a mid-month
     * day this lands on the 1st of the month eighteen months later, so the window is a little
     * under eighteen months long.
     */
    val maxDate: LocalDate = LocalDate.now().plusYears(1).plusMonths(6).with(TemporalAdjusters.firstDayOfMonth())

    /**
     * Clears the selection only when the date is the start of a start-only selection, and it
     * returns false in every case.
     */
    fun onStartDeselect(date: Date?): Boolean {
        if (date != null && isSelectedStart(date)) {
            clearSelection()
        }

        return false
    }

    fun onClearDates() {
        // Tracking runs first because its context is built from the current start and end dates,
        // which clearSelection then sets to null.
        trackClearAction()
        clearSelection()
        // The calendar object itself is unchanged, so observers of calendarData must be told
        // explicitly to re-evaluate.
        calendarData.notifyChange()
    }

    fun setSelectedRange(start: Date?, end: Date?) {
        startDate.set(start)
        endDate.set(end)
        // A start alone only updates the fields; navigation waits for an end date, and a null
        // start is still passed through.
        if (end != null) {
            navigate(DateRangeRequest.with(offerId, start, end))
        }
    }

    fun onCellClick(cellDate: Date) {
        // Status is computed before the range check, but an out-of-range date is tracked as
        // UNAVAILABLE rather than by this status.
        val status = getAvailability(cellDate)

        if (!isInBookableRange(cellDate)) {
            AppLogger.logger.tag(TAG).log("Clicked on a cell with a date '%s' that is invalid (out of range).", cellDate)
            trackCellClick(cellDate, DayState.UNAVAILABLE)
            return
        }

        // -1 and 1 map to NOT_ALLOWED, 0 to UNAVAILABLE and 2 to the selection branch; any other
        // value returns without logging or tracking.
        when (status.value) {
            -1, 1 -> {
                AppLogger.logger.tag(TAG).log("Clicked on a cell with a date '%s' that is not allowed.", cellDate)
                trackCellClick(cellDate, DayState.NOT_ALLOWED)
            }
            0 -> {
                AppLogger.logger.tag(TAG).log("Clicked on a cell with a date '%s' that is unavailable.", cellDate)
                trackCellClick(cellDate, DayState.UNAVAILABLE)
            }
            2 -> {
                // Clicking a selected date deselects the start date, or the whole range when both dates are set.
                if (isSelectedStart(cellDate)) {
                    AppLogger.logger.tag(TAG).log("Clicked on a cell with a date '%s' that caused date deselection.", cellDate)
                    trackCellClick(cellDate, DayState.DESELECTED)
                    return
                }

                // With both dates set the click is tracked twice, first as DESELECTED and then,
                // falling through, as AVAILABLE; neither branch changes startDate or endDate.
                if (hasFullRange()) {
                    AppLogger.logger.tag(TAG).log("Clicked on a cell with a date '%s' that caused the entire date range to be deselected.", cellDate)
                    trackCellClick(cellDate, DayState.DESELECTED)
                }

                AppLogger.logger.tag(TAG).log("Clicked on a cell with a date '%s' that is available.", cellDate)
                trackCellClick(cellDate, DayState.AVAILABLE)
            }
            else -> return
        }
    }

    fun getAvailability(date: Date): AvailabilityStatus =
        if (isInBookableRange(date)) {
            // Before the calendar has loaded, every in-range date reports as available.
            calendarData.get()?.determineAvailability(startDate.get(), endDate.get(), date) ?: AvailabilityStatus.available()
        } else {
            AvailabilityStatus.notAllowed()
        }

    /**
     * Null until the calendar has loaded.
     */
    fun getMinDuration(date: Date): Int? = calendarData.get()?.getMinDuration(date)

    override fun initialize(state: Bundle?) {
        super.initialize(state)
        loadCalendar()
    }

    private val maxDateValue: Date
        get() = maxDate.toDate()

    private val todayValue: Date
        get() = today.toDate()

    fun hasStartOnly() = startDate.get() != null && endDate.get() == null

    private fun isSelectedStart(date: Date) = hasStartOnly() && date == startDate.get()

    /**
     * False when no start is set, which makes isNotAfterStart true in that case.
     */
    private fun isAfterStart(date: Date): Boolean = startDate.get() != null && date.after(startDate.get())

    private fun isNotAfterStart(date: Date): Boolean = !isAfterStart(date)

    /**
     * Both ends are inclusive and null is never bookable. Date.before and Date.after compare full
     * timestamps, so the time part of the date counts against the converted bounds.
     */
    fun isInBookableRange(date: Date?): Boolean = (date != null) && !date.before(todayValue) && !date.after(maxDateValue)

    private fun hasFullRange(): Boolean = startDate.get() != null && endDate.get() != null

    private fun clearSelection() {
        startDate.set(null)
        endDate.set(null)
    }

    private fun loadCalendar() {
        val endDateLocal: LocalDate = maxDate
        loading.set(true)

        // Results are delivered on the main thread, so the observable fields bound to views are
        // updated there.
        val singleCompat: Single<AvailabilityCalendar> =
            calendars
                .fetchAvailability(offerId, today, endDateLocal)
                .compose(untilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
        singleCompat.subscribe(this::applyCalendar, this::handleLoadError)
    }

    private fun applyCalendar(calendar: AvailabilityCalendar) {
        loading.set(false)
        calendarData.set(calendar)
    }

    private fun handleLoadError(e: Throwable?) {
        loading.set(false)
        // loading is reset before this check, so a cancelled fetch still clears the loading flag
        // but is not logged; a null error is ignored too.
        if (e is CancellationException) return
        if (e != null) ErrorUtils.logThrowableWithDefaults(e, AppErrorCategory.calendar)
    }

    private fun trackCellClick(date: Date, dayState: DayState) {
        val screenName = trackingScreen.friendlyName
        // The result is check_out only when a start is set, the date is after it and no end is set
        // yet. For example, with a start and no end, a later date gives check_out, while a date on
        // or before the start, or any date once both are set, gives check_in.
        val selectionType = if (!isNotAfterStart(date) && !hasFullRange()) "check_out" else "check_in"

        AppLogger.logger
            .tag(TAG)
            .log(
                "Cell click event. Date: '%s'; Status: '%s'; Selection type '%s'; Screen name: '%s'.",
                date,
                dayState,
                selectionType,
                screenName,
            )

        // Sends the calendar category, the screen name, the selection type and the lower-case day
        // state as one event.
        getTracker()
            .beginScreen(trackingScreen)
            .withCategoryActionLabel(
                "calendar",
                screenName,
                selectionType,
                dayState.lowerCaseName,
            ).send()
    }

    private fun trackClearAction() {
        val screenName = trackingScreen.friendlyName

        AppLogger.logger
            .tag(TAG)
            .log(
                "Action initiated: %s date selection. Screen name: '%s'.",
                "clear",
                screenName,
            )

        // The context is built from the dates as they are at call time.
        getTracker()
            .beginScreen(trackingScreen)
            .withCategoryActionLabel(
                "calendar",
                screenName,
                "clear",
            ).withContext(
                CalendarContext.fromLegacyDates(startDate.get(), endDate.get()),
            ).send()
    }

    companion object {
        /**
         * Shared log tag for the calendar click and clear messages.
         */
        private const val TAG = "CalendarTracking"
    }
}
