/*
 * Gives typed, read-only access to SearchParams. Single values come from getParam and multi keys
 * from getMultiParam, dates are parsed with DateFormatter, and the has checks treat blank values
 * as absent. Both date modes need DURATION: concrete dates pair it with ARRIVAL, and flexible
 * dates pair it with a "from~to" DATE_RANGE.
 */
package com.teldevo.data.models

import com.teldevo.data.models.SearchParamsKey.*
import com.teldevo.utils.dates.DateFormatter
import java.util.Date

class SearchParamsReader(private val searchParams: SearchParams) {

    companion object {
        @JvmStatic
        fun from(searchParams: SearchParams): SearchParamsReader = SearchParamsReader(searchParams)
    }

    private fun hasParams(key: SearchParamsKey): Boolean = !searchParams.getParam(key).isNullOrBlank()

    val adults: String? get() = searchParams.getParam(ADULTS)

    val arrival: Date? get() {
        val value = searchParams.getParam(ARRIVAL)
        return if (value != null && !value.isBlank()) DateFormatter.stringToDate(value) else null
    }

    val bathrooms: String? get() = searchParams.getParam(BATHROOMS)

    val bedrooms: String? get() = searchParams.getParam(BEDROOMS)

    val children: String? get() = searchParams.getParam(CHILDREN)

    val dateRange: String? get() = searchParams.getParam(DATE_RANGE)

    /**
     * Without a "~", the whole range string is parsed as the start date.
     */
    val dateRangeFrom: Date? get() = dateRange?.split("~")?.get(0)?.let { DateFormatter.stringToDate(it) }

    /**
     * Null when the range contains no "~".
     */
    val dateRangeTo: Date? get() = dateRange?.split("~")?.getOrNull(1)?.let { DateFormatter.stringToDate(it) }

    /**
     * Arrival plus duration in days; e.g. arrival on the 10th with duration 7 gives the 17th. The
     * result is null when there is no arrival or the duration is not positive.
     */
    val departure: Date? get() {
        return arrival?.let {
            val duration = duration
            if (duration > 0) DateFormatter.addDays(it, duration) else null
        }
    }

    /**
     * Missing or non-numeric text reads as 0.
     */
    val duration: Int get() = searchParams.getParam(DURATION)?.toIntOrNull() ?: 0

    val geoBounds: String? get() = searchParams.getParam(GEO_BOUNDS)

    val googlePlaceId: String? get() = searchParams.getParam(PLACE_ID)

    /**
     * A single key with no plain entry falls back to the multi lookup, so its indexed entries are
     * still found.
     */
    fun getParams(key: SearchParamsKey): Map<String, String> {
        return if (key.multi) {
            searchParams.getMultiParam(key)
        } else searchParams.getParam(key)?.let { mapOf(key.value to it) } ?: searchParams.getMultiParam(key)
    }

    val pets: String? get() = searchParams.getParam(PETS)

    val properties: List<String> get() = getParams(PROPERTIES).values.toList()

    val types: List<String> get() = getParams(TYPE).values.toList()

    val wishListId: String? get() = searchParams.getParam(PINBOARD_ID)

    fun hasConcreteDates(): Boolean = hasParams(DURATION) && hasParams(ARRIVAL)

    fun hasDates(): Boolean = hasConcreteDates() || hasFlexibleDates()

    fun hasFlexibleDates(): Boolean = hasParams(DURATION) && hasParams(DATE_RANGE)
}
