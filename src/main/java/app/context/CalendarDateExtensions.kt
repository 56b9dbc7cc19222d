package app.context

import app.data2.CalendarDate
import java.time.LocalDate

/**
 * The same day as a LocalDate; CalendarDate months are 1-based like LocalDate's.
 */
fun CalendarDate.toLocalDate(): LocalDate = LocalDate.of(year, month, day)
