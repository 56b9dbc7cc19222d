/*
 * Does day arithmetic and formatting on Date values via LocalDate in the system default zone.
 */
package app.context

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * Dates
 */

fun daysBetween(date1: Date?, date2: Date?): Int {
  if (date1 == null || date2 == null) return 0
  
  // Signed day count, 0 if either is null; the 10th to the 7th gives -3.
  return ChronoUnit.DAYS
    .between(date1.toLocalDate(), date2.toLocalDate())
    .toInt()
}

/**
 * The result is midnight of the shifted day; the time is dropped.
 */
fun Date.minusDays(days: Int) = toLocalDate().minusDays(days.toLong()).toDate()
fun Date.plusDays(days: Int) = toLocalDate().plusDays(days.toLong()).toDate()
fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()!!
fun Date.formatDate() = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(toLocalDate())!!
