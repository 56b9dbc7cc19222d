/*
 * Builds a toolbar title from optional start and end dates using legacyDateFormatter.
 */
package app.consent.navigation

import android.content.res.Resources
import app.format.DateFormatters
import com.teldevo.R
import java.util.Date

class DateRangeTitle(
    private val start: Date?,
    private val end: Date?,
    private val appDateFormatters: DateFormatters
) : TitleResolver {

    /**
     * Both dates give "start - end" and a start alone gives just the start. With no start date,
     * the travel-dates string is returned, even if an end date is set.
     */
    override fun resolve(resources: Resources): String {
        return when {
            start != null && end != null -> {
                appDateFormatters.legacyDateFormatter.format(start) + " - " + appDateFormatters.legacyDateFormatter.format(
                    end
                )
            }
            else -> {
                when {
                    start != null -> appDateFormatters.legacyDateFormatter.format(start)
                    else -> resources.getString(R.string.app_calendar_title_travel_dates)
                }
            }
        }
    }
}
