package app.di

import android.text.format.DateFormat
import app.di.DateFormatProvider
import app.format.EnvironmentSettings
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class EnvironmentDateFormatProvider(
    private val combinedLocaleFactory: CombinedLocaleFactory,
    private val environmentSettings: EnvironmentSettings
) : DateFormatProvider {

    /**
     * Rebuilt on every call, so each formatter follows the current language and country.
     */
    private fun locale(): Locale {
        return combinedLocaleFactory.create(
            environmentSettings.language,
            environmentSettings.country,
            EnvironmentSettings.defaultLocale()
        )
    }

    private fun weekdayDatePattern(): String {
        // A skeleton, not a pattern: Android reorders fields and picks separators to suit the
        // locale.
        return DateFormat.getBestDateTimePattern(locale(), "ccc. M/dd")
    }

    private fun weekdayDateWithYearPattern(): String {
        return DateFormat.getBestDateTimePattern(locale(), "ccc. M/dd/yyyy")
    }

    override fun mediumDateTimeFormatter(): DateTimeFormatter {
        // Localized styles here use the default locale, not locale().
        return DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
    }

    override fun weekdayDateFormatter(): DateTimeFormatter {
        // ofPattern without a locale uses the default one, so weekday names can differ from
        // weekdayDateFormat.
        return DateTimeFormatter.ofPattern(weekdayDatePattern())
    }

    override fun weekdayDateFormat(): SimpleDateFormat {
        return SimpleDateFormat(weekdayDatePattern(), locale())
    }

    override fun mediumDateFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    }

    override fun monthDayFormat(): SimpleDateFormat {
        return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale(), "MMMd"), locale())
    }

    override fun shortTimeFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    }

    override fun weekdayDateWithYearFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(weekdayDateWithYearPattern())
    }

    override fun weekdayDateWithYearFormat(): SimpleDateFormat {
        // Same skeleton as weekdayDateWithYearPattern.
        return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale(), "ccc. M/dd/yyyy"), locale())
    }
}
