/*
 * Shifts a date by a signed number of days through its epoch-day count.
 */
package app.data2

fun CalendarDate.plusDays(days: Long): CalendarDate {
  return CalendarDate.fromEpochDay(toEpochDay() + days)
}
