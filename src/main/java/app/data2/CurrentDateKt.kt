/*
 * Gives today's date in the device's default time zone and calendar as a CalendarDate.
 */
package app.data2

import java.util.Calendar

internal fun CalendarDate.Companion.today(): CalendarDate {
	val calendar = Calendar.getInstance()
	// Calendar.MONTH counts from zero, so the +1 makes January 1.
	return CalendarDate(
			calendar.get(Calendar.YEAR),
			calendar.get(Calendar.MONTH) + 1,
			calendar.get(Calendar.DAY_OF_MONTH)
	)
}
