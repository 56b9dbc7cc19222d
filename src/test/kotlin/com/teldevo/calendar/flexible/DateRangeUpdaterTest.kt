/*
 * Checks how DateRangeUpdater.updateSelectedRange turns the current MonthRange and a tapped month
 * into the next range. An empty range takes the tap as its start, and a lone start gains an end,
 * is swapped or is cleared. A full range is extended by a tap outside it or restarted by a tap on
 * or inside it. Each call gets a fresh input range, so no assertion depends on another.
 */
package com.teldevo.calendar.flexible

import com.teldevo.calendar.flexible.FlexibleDatesViewModel.MonthRange
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DateRangeUpdaterTest {

    private val updater = DateRangeUpdater()
    private val mar: Date = month(Calendar.MARCH)
    private val may: Date = month(Calendar.MAY)
    private val jun: Date = month(Calendar.JUNE)
    private val aug: Date = month(Calendar.AUGUST)

    @Test
    fun firstAndSecondTapBuildTheRange() {
        assertEquals(MonthRange(may, null), updater.updateSelectedRange(MonthRange(null, null), may))
        assertEquals(MonthRange(may, aug), updater.updateSelectedRange(MonthRange(may, null), aug))
        // an earlier second tap swaps the two ends
        assertEquals(MonthRange(mar, may), updater.updateSelectedRange(MonthRange(may, null), mar))
        // tapping the lone start clears it
        assertEquals(MonthRange(null, null), updater.updateSelectedRange(MonthRange(may, null), may))
    }

    @Test
    fun tapOnFullRangeExtendsOutsideAndRestartsOnOrInside() {
        val range = MonthRange(may, jun)
        assertEquals(MonthRange(mar, jun), updater.updateSelectedRange(range, mar))
        assertEquals(MonthRange(may, aug), updater.updateSelectedRange(range, aug))
        assertEquals(MonthRange(may, null), updater.updateSelectedRange(range, may))
        assertEquals(MonthRange(jun, null), updater.updateSelectedRange(range, jun))
        // A tap strictly inside a range restarts it from that month, just as a tap on either end
        // does.
        assertEquals(MonthRange(may, null), updater.updateSelectedRange(MonthRange(mar, aug), may))
    }

    private fun month(month: Int): Date = GregorianCalendar(2027, month, 1).time
}
