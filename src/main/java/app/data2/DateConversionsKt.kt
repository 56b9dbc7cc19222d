/*
 * Converts between CalendarDate and a count of days since the epoch, in both directions, through a
 * GregorianCalendar set to UTC.
 */
package app.data2

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

fun CalendarDate.Companion.fromEpochDay(epochDay: Long): CalendarDate {
  val cal = GregorianCalendar()
  cal.timeZone = TimeZone.getTimeZone("UTC")
  // Days become milliseconds: epochDay 1 gives 86,400,000.
  cal.timeInMillis = epochDay * 60 * 60 * 24 * 1000
  // Calendar months are zero-based, hence the +1 here and the -1 in toEpochDay.
  return CalendarDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE))
}

fun CalendarDate.toEpochDay(): Long {
  val cal = GregorianCalendar(year, month - 1, day, 0, 0, 0)
  cal.timeZone = TimeZone.getTimeZone("UTC")
  return cal.timeInMillis / 1000 / 60 / 60 / 24
}
