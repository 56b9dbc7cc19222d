/*
 * Supplies java.time and legacy SimpleDateFormat formatters for the app. Pattern-based formatters
 * take their pattern from Android's best-pattern lookup, using a skeleton and the locale parsed
 * from the environment's language and country, so field order and names follow that locale. The
 * fixed-style localized formatters take no locale here.
 */
package app.di

import android.text.format.DateFormat
import app.format.DateFormatters
import app.format.EnvironmentSettings
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class EnvironmentDateFormatProvider(
    private val combinedLocaleFactory: LocaleParser,
    private val environmentSettings: EnvironmentSettings
) : DateFormatters {

    /**
     * Rebuilt on every call, so each formatter requested reflects the environment settings at that
     * moment.
     */
    private fun locale(): Locale {
        return combinedLocaleFactory.parseLocale(
            environmentSettings.language,
            environmentSettings.countryLocale,
            EnvironmentSettings.defaultLocale
        )
    }

    private fun weekdayDatePattern(): String {
        return DateFormat.getBestDateTimePattern(locale(), "ccc. M/dd")
    }

    private fun weekdayDateWithYearPattern(): String {
        return DateFormat.getBestDateTimePattern(locale(), "ccc. M/dd/yyyy")
    }

    /**
     * Created without withLocale, these style formatters use the JVM default format locale rather
     * than locale().
     */
    override fun getDateTimeFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
    }

    override fun getWeekdayFormatter(): DateTimeFormatter {
        // ofPattern is given locale(), so weekday names match
        // getLegacyTimeFormatter.
        return DateTimeFormatter.ofPattern(weekdayDatePattern(), locale())
    }

    override fun getLegacyTimeFormatter(): SimpleDateFormat {
        return SimpleDateFormat(weekdayDatePattern(), locale())
    }

    override fun getDateFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    }

    override fun getLegacyMonthFormatter(): SimpleDateFormat {
        return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale(), "MMMd"), locale())
    }

    override fun getTimeFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    }

    /**
     * Uses the weekday, month, day and year skeleton, the same one getLegacyDateFormatter passes
     * to SimpleDateFormat.
     */
    override fun getMonthFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(weekdayDateWithYearPattern(), locale())
    }

    override fun getLegacyDateFormatter(): SimpleDateFormat {
        return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale(), "ccc. M/dd/yyyy"), locale())
    }
}
