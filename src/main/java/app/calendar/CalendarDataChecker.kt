package app.calendar

import java.time.LocalDate
import java.util.Date

class CalendarDataChecker(
    private val minSelectableDate: LocalDate,
    private val maxSelectableDate: LocalDate,
) {

    fun isRangeSelected(state: CalendarViewModel.State): Boolean {
        return state.selectedDateFrom != null && state.selectedDateTo != null
    }

    /**
     * Indicates whether the given cell date represents a start date tap,
     * meaning the user is deselecting the start date.
     */
    fun isStartDateTap(date: Date, state: CalendarViewModel.State): Boolean {
        // Only a pending start with no end counts; after a full range, tapping the start is not a
        // deselection.
        return state.selectedDateFrom != null && state.selectedDateTo == null
                && date == state.selectedDateFrom
    }

    fun isWithinRange(date: LocalDate): Boolean {
        // Both bounds are inclusive; the min and max dates themselves are within range.
        return !(date.isBefore(minSelectableDate) || date.isAfter(maxSelectableDate))
    }
}
