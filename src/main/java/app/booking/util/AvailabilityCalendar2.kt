/*
 * Builds a day-by-day availability map, in ascending date order, from fromDate to the last day of
 * toDate's month. Every day first gets the unavailable status. Each check-in day then blocks the
 * days its longest stay covers. A forward pass extends that blocking to later days in the map.
 * Finally, each check-in day is set to available.
 */
package app.booking.util

import app.context.toDate
import app.context.toLocalDate
import com.teldevo.shared.common.model.AvailabilityStatus
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Collections
import java.util.Date
import java.util.TreeMap

object AvailabilityCalendar2 {

    @JvmStatic
    fun buildAvailability(checkInDays: Map<Date, List<Int>>, fromDate: LocalDate, toDate: LocalDate): Map<Date, Int> {
        val availability = TreeMap<Date, Int>()
        val endDate = toDate.with(TemporalAdjusters.lastDayOfMonth())
        var date = fromDate

        // Mark every date from fromDate until the end of toDate's month as unavailable
        while (!date.isAfter(endDate)) {
            availability[date.toDate()] = AvailabilityStatus.unavailable().value
            date = date.plusDays(1)
        }

        for (checkInAt in checkInDays.keys) {
            val minimumNights = checkInDays[checkInAt]
            if (minimumNights == null || minimumNights.isEmpty()) {
                continue
            }

            // The last element of the list is taken as the stay length. No sorting is done, so the
            // list's order decides which value is used.
            val maxNights = minimumNights[minimumNights.size - 1]
            date = checkInAt.toLocalDate()
            availability[date.toDate()] = AvailabilityStatus.invalidCheckIn().value
            // Example: a check-in on the 1st with [2, 3] marks the 1st through the 4th. Days past
            // endDate are added as new keys. A length of 0 marks only the check-in day.
            for (i in 1..maxNights) {
                date = date.plusDays(1)
                availability[date.toDate()] = AvailabilityStatus.invalidCheckIn().value
            }
        }

        // Days covered by the longest stay from an earlier check-in day cannot be check-in days
        var fillTheBlanks = 0
        // Only values of existing keys change here, so iterating the TreeMap keys while assigning
        // stays valid. The lookup needs Date keys equal to the millisecond.
        for (dateKey in availability.keys) {
            val checkInOptions = checkInDays[dateKey]
            if (checkInOptions == null || checkInOptions.isEmpty()) {
                if (fillTheBlanks > 0) {
                    // After check in must be min days stay
                    availability[dateKey] = AvailabilityStatus.invalidCheckIn().value
                    fillTheBlanks -= 1
                }
                continue
            }

            val minStayDays = Collections.max(checkInOptions)
            // The counter keeps whichever block reaches further. Example: with fillTheBlanks at 5
            // and a check-in allowing at most 2 nights, it becomes 4.
            fillTheBlanks = if (minStayDays >= fillTheBlanks) {
                minStayDays
            } else {
                fillTheBlanks - 1
            }
        }

        // Overwrite valid check in dates
        for (checkInAt in checkInDays.keys) {
            // This runs last, so check-in days stay available even if an earlier stay covered
            // them.
            availability[checkInAt] = AvailabilityStatus.available().value
        }

        return availability
    }

    @JvmStatic
    fun isBeforeToday(date: Date): Boolean = date.toLocalDate().isBefore(LocalDate.now())

}
