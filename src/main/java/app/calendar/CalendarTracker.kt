/*
 * Logs and sends one or two analytics events for each tapped calendar cell, choosing a DayState
 * through CalendarDataChecker. An out-of-range date gives UNAVAILABLE, tapping the lone start date
 * gives DESELECTED, and any other tap gives AVAILABLE. That AVAILABLE event is preceded by a
 * DESELECTED one when a complete range already exists. Each event is typed check_in or check_out
 * by comparing the date with the selection held in state.
 */
package app.calendar

import app.consent.navigation.DayState
import app.context.toLocalDate
import app.logging.AppLogger
import app.tracking.Tracker

import com.teldevo.shared.common.tracking.TrackingScreen

import java.util.Date

class CalendarTracker(
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    private val calendarDataChecker: CalendarDataChecker,
) {

    private fun trackCellClick(date: Date, status: DayState, state: CalendarViewModel.State) {
        val trackingName = trackingScreen.friendlyName
        val type = if (isCheckInDate(date, state)) {
            "check_in"
        } else {
            "check_out"
        }
        AppLogger.tag("CalendarTracking").log(
            "Cell click event. Date: '%s'; Status: '%s'; Selection type '%s'; Screen name: '%s'.",
            date,
            status,
            type,
            trackingName,
        )

        tracker.beginScreen(trackingScreen).event(
            "calendar",
            trackingName,
            type,
            status.lowerCaseName,
        ).send()
    }

    /**
     * A tap counts as check_in when there is no start yet, when it falls on or before the start,
     * or when a full range exists and the tap begins a new one. With a start on the 10th and no
     * end, a tap on the 12th is check_out and a tap on the 8th is check_in.
     */
    private fun isCheckInDate(date: Date, state: CalendarViewModel.State): Boolean {
        return state.selectedDateFrom == null
                || !date.after(state.selectedDateFrom)
                || calendarDataChecker.isRangeSelected(state)
    }

    /**
     * Tracks the click event when a cell is tapped
     */
    fun onCellClick(cellDate: Date, state: CalendarViewModel.State) {
        if (!calendarDataChecker.isWithinRange(cellDate.toLocalDate())) {
            AppLogger.tag("CalendarTracking").log(
                "Clicked on a cell with a date '%s' that is invalid (out of range).",
                cellDate,
            )
            trackCellClick(cellDate, DayState.UNAVAILABLE, state)
        } else if (calendarDataChecker.isStartDateTap(cellDate, state)) {
            AppLogger.tag("CalendarTracking").log(
                "Clicked on a cell with a date '%s' that caused a date deselection.",
                cellDate,
            )
            trackCellClick(cellDate, DayState.DESELECTED, state)
        } else {
            // Replacing a full range sends two events, DESELECTED then AVAILABLE, both typed
            // check_in because isRangeSelected holds for both.
            if (calendarDataChecker.isRangeSelected(state)) {
                // The previous range should be deselected
                AppLogger.tag("CalendarTracking").log(
                    "Clicked on a cell with a date '%s' that caused the entire date range to be deselected.",
                    cellDate,
                )
                trackCellClick(cellDate, DayState.DESELECTED, state)
            }
            AppLogger.tag("CalendarTracking").log(
                "Clicked on a cell with a date '%s' that is available.",
                cellDate,
            )
            trackCellClick(cellDate, DayState.AVAILABLE, state)
        }
    }
}
