/*
 * Reads the date range filter from search parameters, taking the first value stored under the
 * "dateRange" descriptor.
 */
package app.search.filter2

import app.search.parameters.SearchParameters

fun SearchParameters.parseDateRangeFilterValue() : DateRangeFilter? {
    val firstArrivalParameter = getValuesOrNull(
        DateRangeFilter.createDescriptor()
    )
    if (firstArrivalParameter != null) {
        val dateString = firstArrivalParameter.firstOrNull()
        if (dateString != null) {
            // A value not in "from~to" form, or one with an unparsable date, yields null.
            val dateRange = DateRange2.parseDateRangeValue(dateString.value)
            if (dateRange != null) {
                return DateRangeFilter(dateRange)
            }

        }
    }
    return null
}
