/*
 * Reads the arrival filter back out of search parameters, using only the first value stored under
 * the arrival descriptor.
 */
package app.search.filter2

import app.data2.CalendarDate
import app.data2.parseDateString
import app.search.parameters.SearchParameters

fun SearchParameters.parseArrival(): ArrivalFilter? {
    val firstArrivalParameter = getValuesOrNull(
        ArrivalFilter.createDescriptor()
    )
    if (firstArrivalParameter != null) {
        val dateString = firstArrivalParameter.firstOrNull()
        if (dateString != null) {
            // A missing value, or a date string that fails to parse, gives null rather than an
            // error.
            val date = CalendarDate.parseDateString(dateString.value)
            if (date != null) {
                return ArrivalFilter(date)
            }
        }
    }
    return null
}
