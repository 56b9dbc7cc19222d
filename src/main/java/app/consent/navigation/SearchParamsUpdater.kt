/*
 * Turns a chosen start date, end date and night count into updated SearchParams, using a date
 * range, concrete dates, an arrival alone or no dates at all. updateSearchParams picks the case,
 * and each private helper clears the other date form before setting its own, going through edit()
 * and toSearchParams() each time.
 */
package app.consent.navigation

import app.context.formatDate
import com.teldevo.shared.common.model.filters.DateRangeMode
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.edit
import java.util.Date

class SearchParamsUpdater() {
    private fun withoutConcreteDates(searchParams: SearchParams): SearchParams {
        return searchParams.edit().removeConcreteDates().toSearchParams()
    }

    private fun withoutDateRange(searchParams: SearchParams): SearchParams {
        return searchParams.edit().removeDateRange().toSearchParams()
    }

    fun updateSearchParams(
        searchParams: SearchParams,
        start: Date?,
        end: Date?,
        nights: Int,
        useRange: Boolean,
        startDate: Int? = null,
        rangeMode: DateRangeMode? = null,
    ): SearchParams {
        // Both ends and at least one night are needed for full dates; a start and end with nights
        // 0 falls to the arrival-only branch.
        return if (start != null && end != null && nights > 0) {
            applySearchDates(searchParams, start, end, nights, useRange, startDate, rangeMode)
        } else {
            if (start != null) {
                applyArrival(searchParams, start)
            } else {
                // With no start, both date forms are cleared.
                withoutDateRange(withoutConcreteDates(searchParams))
            }
        }
    }

    private fun applySearchDates(
        searchParams: SearchParams,
        start: Date,
        end: Date,
        nights: Int,
        useRange: Boolean,
        startDate: Int?,
        rangeMode: DateRangeMode?,
    ): SearchParams {
        return if (useRange) {
            val params: SearchParams = withoutConcreteDates(searchParams)
            // The range string joins both formatted dates with '~', and nights, startDate and
            // rangeMode are passed on unchanged.
            val dateRange: String = "${start.formatDate()}~${end.formatDate()}"
            params.edit().setDateRange(dateRange, nights, startDate, rangeMode).toSearchParams()
        } else {
            val params: SearchParams = withoutDateRange(searchParams)
            params.edit().setConcreteDates(start, end).toSearchParams()
        }
    }

    private fun applyArrival(searchParams: SearchParams, start: Date): SearchParams {
        // Only the date range is removed here; concrete dates are left for setArrival to handle.
        return withoutDateRange(searchParams).edit().setArrival(start).toSearchParams()
    }
}
