/*
 * Turns weekday numbers, ISO date strings and seconds-of-day values into localized text. Day and
 * time ranges become two epoch-millisecond instants that go through formatInterval, which uses an
 * ICU interval pattern so parts shared by the start and end are printed once. formatDate instead
 * uses java.time's medium localized date style. No state is kept between calls.
 */
package app.customersupport

import android.icu.text.DateIntervalFormat
import android.icu.util.DateInterval
import java.text.FieldPosition
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

internal object DateFormatter {
    /**
     * A new DateIntervalFormat is built for each call; the skeleton lists only the fields, and ICU
     * picks the locale's order and separators.
     */
    private fun formatInterval(locale: Locale, skeleton: String, start: Long, end: Long): String {
        return DateIntervalFormat.getInstance(skeleton, locale).format(
            DateInterval(start, end),
            StringBuffer(),
            FieldPosition(0)
        ).toString()
    }

    @JvmStatic
    fun getShortDayName(locale: Locale, dayNumber: Int): String {
        // DayOfWeek.of accepts 1 (Monday) through 7 (Sunday) and throws for any other number.
        return DayOfWeek.of(dayNumber).getDisplayName(
            TextStyle.SHORT, locale
        )
    }

    // January 6, 2020 is a Monday, so day 1 maps to Monday and day 7 to Sunday.
    @JvmStatic
    fun formatDayRange(locale: Locale, startDay: Int, endDay: Int): String {
        // A startDay of 3 becomes the 8th, a Wednesday, so the skeleton "E" prints that short
        // weekday name.
        val start = ZonedDateTime.of(
            2020, 1, startDay + 5, 0, 0, 0, 0,
            ZoneId.systemDefault()
        )
        val end = ZonedDateTime.of(
            2020, 1, endDay + 5, 0, 0, 0, 0,
            ZoneId.systemDefault()
        )
        return formatInterval(locale, "E", start.toInstant().toEpochMilli(), end.toInstant().toEpochMilli())
    }

    @JvmStatic
    fun formatDate(locale: Locale, date: String): String {
        // Starts as the raw input, so a string that fails to parse is returned unchanged.
        var formattedDate = date
        try {
            // Expects ISO yyyy-MM-dd form; any other form throws and is swallowed below.
            val parsedDate = LocalDate.parse(date)
            val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)
            formattedDate = formatter.format(parsedDate)
        } catch (ignored: Exception) {}
        return formattedDate
    }

    @JvmStatic
    fun formatTimeRange(locale: Locale, timeZone: String, startTime: Int, endTime: Int): String {
        // ZoneId.of throws for an unknown zone id, and unlike formatDate nothing here catches it.
        val zoneId = ZoneId.of(timeZone)
        // Times are seconds after midnight, so 32400 gives 09:00 in the given zone.
        val start = getZonedTimeAt(zoneId, startTime)
        val end = getZonedTimeAt(zoneId, endTime)
        // The "j" in the skeleton lets ICU choose a 12- or 24-hour clock for the locale.
        return formatInterval(locale, "jm", start.toInstant().toEpochMilli(), end.toInstant().toEpochMilli())
    }

    // Today's midnight in the given zone plus the given seconds, shown in the system zone.
    private fun getZonedTimeAt(zoneId: ZoneId, time: Int): ZonedDateTime {
        return ZonedDateTime.now(zoneId)
            .truncatedTo(ChronoUnit.DAYS)
            .plus(time.toLong(), ChronoUnit.SECONDS)
            .toInstant()
            .atZone(ZoneId.systemDefault())
    }
}
