/*
 * Turns optional search header data into display labels, formatting location, dates and guests
 * separately with the given resources.
 */
package app.booking.summary

import android.content.res.Resources
import com.teldevo.shared.common.search.HeaderData

class SearchHeaderMapper(private val searchBarLocalizationHelper: SearchHeaderFormatter) {

    fun map(data: HeaderData?, resources: Resources): CompositionSearchHeaderData {
        return when (data) {
            // Missing header data gives a header with all three labels empty instead of null.
            null -> CompositionSearchHeaderData.empty()
            else -> CompositionSearchHeaderData(
                locationLabel = searchBarLocalizationHelper.formatLocationLabel(data, resources),
                dateLabel = searchBarLocalizationHelper.formatDateLabel(data, resources),
                guestsLabel = searchBarLocalizationHelper.formatGuestsLabel(data, resources)
            )
        }
    }
}
