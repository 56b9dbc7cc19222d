package com.teldevo.calendar.flexible

import com.teldevo.calendar.flexible.FlexibleDatesViewModel.Duration
import com.teldevo.calendar.flexible.FlexibleDatesViewModel.MonthRange
import com.teldevo.calendar.flexible.FlexibleDatesViewModel.SelectableDate
import com.teldevo.calendar.flexible.FlexibleDatesViewModel.State
import com.teldevo.shared.common.model.filters.DateRangeMode
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsReader
import com.teldevo.shared.common.search.read
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class FlexibleDatesBuilder {

    fun createState(searchParams: SearchParams): State {
        val reader = searchParams.read()
        // The first entry keeps today's day; later entries are the first of each month.
        val months = buildMonths(
            limit = 12,
            currentDate = GregorianCalendar(),
        )
        val flexibleOptions = createFlexibleOptions()
        val selectedRange = buildInitialRange(reader, months)
        val selectedOption = findSelectedOption(reader, flexibleOptions)
        return State(months, selectedRange, flexibleOptions, selectedOption)
    }

    /**
     * Calculates the upper limit for date selections.
     *
     * @param currentMonthStartDate The start date of the current month from which the calculation begins.
     *                               If null, the method returns null.
     * @param selectedMonthStartDate The start date of the month selected by the user. If null, defaults
     *                               to the current month's start date.
     * @param duration The duration in days to add from the start date. If specified and the resulting date
     *                 is later than the last day of the month, the resulting date is returned. Can be null.
     * @param weekendStartOrNull Optional day of the week (represented as an integer, where Sunday is 1)
     *                           for the starting weekend date calculation. Can be null.
     * @return A Date representing the upper limit, or null if the current month's start date is null.
     */
    fun computeDateLimit(
        currentMonthStartDate: Date?,
        selectedMonthStartDate: Date?,
        duration: Int?,
        weekendStartOrNull: Int?
    ): Date? {
        // Without a current month start there is no limit.
        if (currentMonthStartDate == null) {
            return null
        }

        val upperLimitDate = Calendar.getInstance().apply {
            time = selectedMonthStartDate ?: currentMonthStartDate
        }

        // Last day of the month, e.g. 15 Mar -> 15 Apr -> 1 Apr -> 31 Mar.
        upperLimitDate.add(Calendar.MONTH, 1)
        upperLimitDate.set(Calendar.DAY_OF_MONTH, 1)
        upperLimitDate.add(Calendar.DAY_OF_MONTH, -1)

        if (duration == null) {
            return upperLimitDate.time
        }

        // The duration is counted from the current month start, not from the selected month.
        val selectedDate = Calendar.getInstance().apply { time = currentMonthStartDate }

        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7. With target 5: from Tuesday (3) add 2; from
        // Saturday (7) add 1 to Sunday, then 4.
        if (weekendStartOrNull != null) {
            val startDayIndex = selectedDate.get(Calendar.DAY_OF_WEEK)
            val targetDayIndex = if (weekendStartOrNull < startDayIndex) {
                // weekend day already passed in this week: move to the start of the next week
                selectedDate.add(Calendar.DAY_OF_WEEK, 8 - startDayIndex)
                selectedDate.get(Calendar.DAY_OF_WEEK)
            } else {
                startDayIndex
            }
            // move to next weekend
            selectedDate.add(Calendar.DAY_OF_WEEK, weekendStartOrNull - targetDayIndex)
        }
        selectedDate.add(Calendar.DAY_OF_MONTH, duration)

        // Use the later of the date after the duration and the month's last day
        return (if (selectedDate.after(upperLimitDate)) selectedDate else upperLimitDate).time
    }

    private fun buildInitialRange(
        reader: SearchParamsReader,
        monthList: List<SelectableDate>
    ): MonthRange = if (reader.dateRangeMode == DateRangeMode.EXTENDED) {
        MonthRange(null, null)
    } else {
        val startDate = reader.dateRangeFrom

        // Only months in the list can match; search dates outside the list give null.
        val from = monthList.firstOrNull { (date) ->
            startDate != null && date.month == startDate.month && date.year == startDate.year
        }?.date

        val endDate = reader.dateRangeTo
        // When both ends fall in one month, or both are null, only the start month is kept.
        val to = if (startDate?.month != endDate?.month || startDate?.year != endDate?.year) {
            monthList.firstOrNull { (date) ->
                endDate != null && date.month == endDate.month && date.year == endDate.year
            }?.date
        } else {
            // same month selected: no separate end month
            null
        }

        MonthRange(from = from, to = to)
    }

    private fun findSelectedOption(
        reader: SearchParamsReader,
        flexibleOptions: List<Duration>
    ): Duration? = if (reader.dateRangeMode != DateRangeMode.EXTENDED && reader.hasFlexibleDates()) {
        flexibleOptions.firstOrNull {
            it.getDuration() == reader.duration && it.getWeekendStartOrNull() == reader.dayOfWeek
        }
    } else {
        null
    }

    fun buildMonths(limit: Int, currentDate: Calendar): List<SelectableDate> {
        val dates = mutableListOf<SelectableDate>()

        // Time of day is dropped so every entry sits at midnight.
        val monthStartCalendar = GregorianCalendar(
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        )

        repeat(limit) {
            dates.add(SelectableDate(monthStartCalendar.time))
            // The day is reset before the month is added, so a start on the 31st can't be clamped
            // or skip a month.
            monthStartCalendar.set(Calendar.DAY_OF_MONTH, 1)
            monthStartCalendar.add(Calendar.MONTH, 1)
        }

        return dates
    }

    /**
     * List order is display order; week options stand in for 7, 14, 21 and 28 nights.
     */
    fun createFlexibleOptions(): List<Duration> = listOf(
        Duration.Nights(1),
        Duration.Nights(2),
        Duration.DefaultDuration,
        Duration.Nights(3),
        Duration.Nights(4),
        Duration.Nights(5),
        Duration.Nights(6),
        Duration.Weeks(7, 1),
        Duration.Nights(8),
        Duration.Nights(9),
        Duration.Nights(10),
        Duration.Nights(11),
        Duration.Nights(12),
        Duration.Nights(13),
        Duration.Weeks(14, 2),
        Duration.Nights(15),
        Duration.Nights(16),
        Duration.Nights(17),
        Duration.Nights(18),
        Duration.Nights(19),
        Duration.Nights(20),
        Duration.Weeks(21, 3),
        Duration.Nights(22),
        Duration.Nights(23),
        Duration.Nights(24),
        Duration.Nights(25),
        Duration.Nights(26),
        Duration.Nights(27),
        Duration.Weeks(28, 4),
    )
}
