/*
 * Counts, converts and formats LocalDate values; the Date conversion uses the system default zone.
 */
package app.context

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date

fun daysBetween(date1: LocalDate?, date2: LocalDate?): Int {
  if (date1 == null || date2 == null) return 0
  
  // Signed, so an earlier date2 gives a negative count.
  return ChronoUnit.DAYS
    .between(date1, date2)
    .toInt()
}

/**
 * The instant of midnight at the start of the day in the system zone.
 */
fun LocalDate.toDate() = Date.from(this.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant())!!
fun LocalDate.formatDate() = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(this)!!
