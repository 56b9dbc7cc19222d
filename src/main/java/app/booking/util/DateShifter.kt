/*
 * Offers date arithmetic helpers for booking ranges through the Date extensions. One helper moves
 * a start date back without going into the past. Another works out bonus days from how much a stay
 * exceeds a required length.
 */
package app.booking.util

import app.context.daysBetween
import app.context.minusDays
import app.context.plusDays
import java.util.Date

object DateShifter {

    /**
     * If the moved-back date lies before today's local date, the current instant is returned in
     * its place.
     */
    fun clampedStart(dateFrom: Date, days: Int): Date {
        val dateResult = dateFrom.minusDays(days)
        if(AvailabilityCalendar2.isBeforeToday(dateResult)) {
            return Date()
        }
        return dateResult
    }

    fun addDays(dateFrom: Date, days: Int): Date {
        return dateFrom.plusDays(days)
    }

    /**
     * Example: a 10-day stay with 6 required gives a difference of 4, which returns 2. A
     * difference of 7 (odd) or 8 (half is 4) returns 0, as does any null date or a non-positive
     * requirement.
     */
    fun countFreeDays(dateFrom: Date?, dateTo: Date?, freeDaysHalf1: Int): Int {
        if (dateFrom != null && dateTo != null && freeDaysHalf1 > 0) {

            val stayDaysCount = daysBetween(dateFrom, dateTo)
            val requiredStayDaysCount = freeDaysHalf1

            if (stayDaysCount > requiredStayDaysCount) {
                val diff = stayDaysCount - requiredStayDaysCount
                val diffHalf = diff / 2
                val diffRem = diff % 2

                // Only even differences of at most six days count
                if (diffHalf <= 3 && diffRem == 0) {
                    return diffHalf
                }
            }
        }
        return 0
    }

    fun subtractDays(dateTo: Date, days: Int): Date {
        return dateTo.plusDays(days)
    }

    fun addDaysTo(dateTo: Date, days: Int): Date {
        return dateTo.minusDays(days)
    }
}
