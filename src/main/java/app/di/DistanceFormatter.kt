/*
 * Formats a distance given in meters as text in a locale built from
 * environmentSettings.countryLocale, through the PriceFormatter interface. The locale is built on
 * the first call to formatRound and then kept, so later changes to the settings do not affect it.
 * The newer ICU NumberFormatter is used when the device supports it, and MeasureFormat otherwise.
 */
package app.di

import android.icu.number.NumberFormatter
import android.icu.number.Precision
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build
import app.format.EnvironmentSettings
import app.format.PriceFormatter
import java.util.Locale

class DistanceFormatter(
    private val environmentSettings: EnvironmentSettings
) : PriceFormatter {

    private val locale by lazy { createLocale() }

    private fun createLocale(): Locale {
        // The single-argument constructor takes countryLocale as a language code.
        return Locale(environmentSettings.countryLocale)
    }

    override fun formatRound(value: Double): String {
        // android.icu.number.NumberFormatter is only available from API 30 on
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // maxFraction(0) rounds the value to whole meters.
            NumberFormatter.withLocale(locale).precision(Precision.maxFraction(0))
                .unit(MeasureUnit.METER).format(value).toString()
        } else {
            // SHORT width writes the unit in its abbreviated form.
            MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)
                .formatMeasures(Measure(value, MeasureUnit.METER)).toString()
        }
    }
}
