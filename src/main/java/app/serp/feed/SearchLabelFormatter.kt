package app.serp.feed

import android.content.res.Resources
import app.resources.StringResourceIds
import app.search.util.BrandNameHelper

/**
 * Helper for SERP (Search Results Page) UI label formatting.
 * Handles formatting of date range and guest labels.
 */
class SearchLabelFormatter {

    /**
     * Formats date range label based on [FROM]/[TO]/[DAYS] template and fallback logic.
     * 
     * Priority:
     * 1. If showDaysPill && days not blank -> Format using the date range pill template
     * 2. If isFlexible -> Show the flexible dates label
     * 3. Else -> Show "From - To" range
     *
     */
    fun formatDateRange(
        resources: Resources,
        from: String?,
        to: String?,
        days: String?,
        isFlexible: Boolean,
        showDaysPill: Boolean,
    ): String {
        // If either date is missing, the generic dates label is returned and days and flexibility
        // are ignored.
        if (from == null || to == null) {
            return resources.getString(StringResourceIds.app_inline_filters_dates)
        }

        // Priority 1: Date range pill with days
        if (showDaysPill && !days.isNullOrBlank()) {
            // Each placeholder is replaced wherever it occurs. A template without [DAYS] simply
            // leaves the day count out.
            return resources.getString(StringResourceIds.app_serp_date_range_pill_label)
                .replace("[FROM]", from)
                .replace("[TO]", to)
                .replace("[DAYS]", days)
        }

        // Priority 2: Flexible dates
        if (isFlexible) {
            // Reached only when the pill is off or days is blank, so the pill takes precedence
            // over flexibility.
            return resources.getString(StringResourceIds.app_filters_flex_dates)
        }

        // Priority 3: Plain date range
        return "$from - $to"
    }

    /**
     * Formats guest count label with proper pluralization.
     */
    fun formatGuests(
        resources: Resources,
        count: Int,
    ): String {
        val template = resources.getString(StringResourceIds.app_filter_guests_with_count)
        // The localized template is pluralized for count by BrandNameHelper.
        return BrandNameHelper.plural(template, count)
    }

    /**
     * Checks if both from and to dates are present.
     */
    fun hasDateRange(
        from: String?,
        to: String?,
    ): Boolean = from != null && to != null
}
