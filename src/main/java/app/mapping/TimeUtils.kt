package app.mapping

import app.context.toLocalDate
import app.data2.CalendarDate
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Conversions of the backend's calendar dates for display.
 */
object TimeUtils {
    fun format(date: CalendarDate, formatter: DateTimeFormatter): String = formatter.format(date.toLocalDate())

    fun toLocalDate(date: CalendarDate): LocalDate = date.toLocalDate()
}
