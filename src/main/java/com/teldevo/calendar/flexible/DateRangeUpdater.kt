/*
 * Works out the next month range after the user taps a month. With no start, the tap becomes the
 * start. With only a start, the tap becomes the end, or swaps with the start if it comes earlier.
 * On a full range, a tap outside it widens the range, and a tap on or inside it leaves a single
 * start month.
 */
package com.teldevo.calendar.flexible

import com.teldevo.calendar.flexible.FlexibleDatesViewModel.MonthRange
import java.util.Date

class DateRangeUpdater {

    fun updateSelectedRange(
        currentRange: MonthRange,
        selectedMonth: Date
    ): MonthRange {

        val from = currentRange.from
        val to = currentRange.to

        return when {
            from == null -> currentRange.copy(from = selectedMonth)
            from == selectedMonth && to == null -> currentRange.copy(from = null)
            to == null && from.before(selectedMonth) -> currentRange.copy(to = selectedMonth)
            // Swap: with a lone start of March, tapping January gives January to March.
            to == null && from.after(selectedMonth) -> currentRange.copy(from = selectedMonth, to = from)
            selectedMonth.before(from) -> currentRange.copy(from = selectedMonth)
            selectedMonth.after(to) -> currentRange.copy(to = selectedMonth)
            selectedMonth == from -> currentRange.copy(from = from, to = null)
            selectedMonth == to -> currentRange.copy(from = to, to = null)
            else -> currentRange.copy(from = selectedMonth, to = null)
        }
    }
}
