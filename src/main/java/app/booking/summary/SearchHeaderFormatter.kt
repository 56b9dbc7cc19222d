package app.booking.summary

import android.content.res.Resources
import com.teldevo.R
import app.search.util.BrandNameHelper
import com.teldevo.shared.common.search.HeaderData

/**
 * Shared formatting logic for search header labels.
 */
class SearchHeaderFormatter {

    /**
     * Formats the date label based on the filter state.
     *
     * @param headerData The header data containing filter information
     * @param resources Android resources for string formatting
     * @return Formatted date label string
     */
    fun formatDateLabel(headerData: HeaderData, resources: Resources): String {
        val dateFromLabel = headerData.filters?.dateFromLabel
        val dateToLabel = headerData.filters?.dateToLabel
        val additionalDaysLabel = headerData.filters?.additionalDaysLabel
        // Missing filters mean neither flexible dates nor additional days, so the plain range is
        // used.
        val isFlexibleDates = headerData.filters?.isFlexibleDates ?: false
        val isAdditionalDays = headerData.filters?.isAdditionalDays ?: false
        // Without both boundaries no date range can be shown
        if (dateFromLabel == null || dateToLabel == null) {
            return resources.getString(R.string.app_calendar_choose_dates)
        }
        return when {
            // Additional days take precedence over flexible dates; a blank days label falls
            // through to the next branches.
            isAdditionalDays && !additionalDaysLabel.isNullOrBlank() -> {
                // Placeholders are replaced as literal text; one missing from the template is left
                // as is.
                resources
                    .getString(R.string.app_serp_date_range_pill_label)
                    .replace("[FROM]", dateFromLabel)
                    .replace("[TO]", dateToLabel)
                    .replace("[DAYS]", additionalDaysLabel)
            }
            // Flexible dates show a fixed label instead of the chosen range.
            isFlexibleDates -> {
                resources.getString(R.string.app_filters_flex_dates)
            }
            else -> {
                "$dateFromLabel - $dateToLabel"
            }
        }
    }

    /**
     * Formats the guests label based on the filter state.
     *
     * @param headerData The header data containing filter information
     * @param resources Android resources for string formatting
     * @return Formatted guests label string
     */
    fun formatGuestsLabel(headerData: HeaderData, resources: Resources): String {
        // Missing filters count as zero guests, which shows the add-guests prompt.
        val guestsLabel: Int = headerData.filters?.guestsValue ?: 0
        return if (guestsLabel == 0) {
            resources.getString(R.string.app_serp_add_guests)
        } else {
            BrandNameHelper.plural(resources.getString(R.string.app_filter_guests_with_count), guestsLabel)
        }
    }

    /**
     * Formats the location label based on the filter state.
     *
     * @param headerData The header data containing location information
     * @param resources Android resources for string formatting
     * @return Formatted location label string
     */
    fun formatLocationLabel(headerData: HeaderData, resources: Resources): String {
        // The flag is nullable, so null counts as no map-selected area.
        return if (headerData.hasSearchFilterBounds == true) {
            resources.getString(R.string.app_search_location_map_selected_area)
        } else {
            // Empty label when no location is known.
            headerData.locationLabel ?: ""
        }
    }
}
