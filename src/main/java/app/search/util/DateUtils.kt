/*
 * Converts between java.util.Date and yyyy-MM-dd strings and counts calendar days between two
 * dates. Formatting and parsing share the same pattern, and a parse failure is logged and returned
 * as null instead of being thrown.
 */
package app.search.util

import android.text.format.DateFormat
import app.context.toLocalDate
import app.errors2.logThrowable
import com.teldevo.shared.common.errors.CommonErrorCategory
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date

object DateUtils {
    @JvmStatic
    fun formatDate(date: Date): String {
        return DateFormat.format("yyyy-MM-dd", date.time).toString()
    }

    @JvmStatic
    fun daysBetween(date1: Date?, date2: Date?): Int {
        // If either date is missing the result is 0, not an error.
        if (date1 == null || date2 == null) return 0

        // Counts whole days from date1 to date2 on their local dates, so the sign follows the
        // order: day 1 to day 4 gives 3, and day 4 to day 1 gives -3.
        return ChronoUnit.DAYS.between(date1.toLocalDate(), date2.toLocalDate()).toInt()
    }

    @JvmStatic
    fun parseDate(date: String): Date? {
        return try {
            LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                .atStartOfDay()
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .let { Date.from(it) }
        } catch (e: Exception) {
            e.logThrowable(CommonErrorCategory.utils)
            null
        }
    }
}
