/*
 * Builds a named check-in and check-out context from search parameters or from pairs of dates, and
 * returns null whenever a needed input is missing. Each path ends in the primary constructor,
 * either with a given duration or with one derived from the dates.
 */
package app.context2

import app.context.daysBetween
import app.context.toLocalDate
import app.tracking.NamedContext
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsReader
import java.time.LocalDate
import java.util.Date

data class CalendarContext(
    val checkInDate: LocalDate,
    val checkOutDate: LocalDate,
    val duration: Int,
) : NamedContext {
    /**
     * Derives the duration from the two dates through daysBetween.
     */
    private constructor(
        checkInDate: LocalDate,
        checkOutDate: LocalDate,
    ) : this(checkInDate, checkOutDate, daysBetween(checkInDate, checkOutDate))

    override fun getName(): String = CalendarContext::class.java.name

    companion object {
        fun fromSearchParams(params: SearchParams?): CalendarContext? {
            val searchParams = params ?: return null
            val searchReader = SearchParamsReader.from(searchParams)

            val checkInDate = searchReader.arrival?.toLocalDate()
            val duration = searchReader.duration

            // An arrival and a positive duration are both required; check-out is arrival plus
            // duration days, so duration 3 gives a check-out three days after check-in.
            return if (checkInDate != null && duration > 0) {
                val checkOutDate = checkInDate.plusDays(duration.toLong())
                CalendarContext(checkInDate, checkOutDate, duration)
            } else {
                null
            }
        }

        fun fromDates(
            checkInDate: LocalDate?,
            checkOutDate: LocalDate?,
        ): CalendarContext? =
            if (checkInDate != null && checkOutDate != null) {
                CalendarContext(checkInDate, checkOutDate)
            } else {
                null
            }

        fun fromLegacyDates(
            checkInDate: Date?,
            checkOutDate: Date?,
        ): CalendarContext? =
            if (checkInDate != null && checkOutDate != null) {
                // Legacy dates are converted to LocalDate first, then the private constructor
                // derives the duration.
                CalendarContext(checkInDate.toLocalDate(), checkOutDate.toLocalDate())
            } else {
                null
            }
    }
}
