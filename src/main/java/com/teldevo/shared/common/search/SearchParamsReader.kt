/*
 * Wraps a SearchParams and turns its raw string values into typed views: dates parsed from
 * "yyyy-MM-dd", duration as an Int, and multi-valued keys as lists. Every property reads the
 * underlying params again on each access and caches nothing, so results follow later changes to
 * the params. The date checks combine duration with either an arrival date or a "~"-separated date
 * range, and departure is derived from arrival plus duration. A date that fails to parse is logged
 * under the search error category and becomes null, just like a missing one.
 */
package com.teldevo.shared.common.search

import app.context.plusDays
import app.context.toDate
import app.errors2.HtgErrorUtils
import com.teldevo.shared.common.errors.CommonErrorCategory
import com.teldevo.shared.common.model.filters.DateRangeMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

class SearchParamsReader(private val searchParams: SearchParams) {

    private fun hasParams(key: SearchParamsKey): Boolean {
        val params = searchParams.getParam(key)
        return !(params == null || params.isBlank())
    }

    /**
     * Needs a positive duration and a parseable arrival, so a missing or zero duration gives false
     * even when an arrival is set.
     */
    fun hasConcreteDates(): Boolean {
        return duration > 0 && arrival != null
    }

    /**
     * A date range without "~" parses a start but no end, so this returns false.
     */
    fun hasFlexibleDates(): Boolean {
        return duration > 0 && dateRangeFrom != null && dateRangeTo != null
    }

    fun hasDates(): Boolean {
        return hasConcreteDates() || hasFlexibleDates()
    }

    /**
     * Multi keys always use getMultiParam. Single keys return a one-entry map keyed by key.value
     * when getParam finds a value, and fall back to getMultiParam only when it is null.
     */
    fun getParams(key: SearchParamsKey): Map<String, String> {
        if (key.multi) {
            return searchParams.getMultiParam(key)
        }

        return searchParams.getParam(key)
            ?.let { mapOf(key.value to it) }
            ?: searchParams.getMultiParam(key)
    }

    val wishListId: String?
        get() {
            return searchParams.getParam(SearchParamsKey.PINBOARD_ID)
        }

    /**
     * Any parse exception is logged and swallowed, so callers cannot tell a malformed date from an
     * absent one.
     */
    private fun parseYmdToDate(ymd: String): Date? {
        return try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            LocalDate.parse(ymd, formatter).toDate()
        } catch (ex: Exception) {
            HtgErrorUtils.logThrowable(ex, CommonErrorCategory.search)
            null
        }
    }

    val dateRange: String?
        get() {
            return searchParams.getParam(SearchParamsKey.DATE_RANGE)
        }

    /**
     * Parses the text before the first "~", so a range with no "~" parses the whole string as the
     * start.
     */
    val dateRangeFrom: Date?
        get() {
            dateRange?.split("~")?.get(0)?.let {
                return parseYmdToDate(it)
            }

            return null
        }

    val dateRangeTo: Date?
        get() {
            // getOrNull makes a range with no second part yield null instead of throwing.
            dateRange?.split("~")?.getOrNull(1)?.let {
                return parseYmdToDate(it)
            }

            return null
        }

    /**
     * Compares the raw value with each DateRangeMode.value in turn. A missing or unmatched value
     * gives null.
     */
    val dateRangeMode: DateRangeMode?
        get() {
            searchParams.getParam(SearchParamsKey.DATE_RANGE_MODE)?.let {
                DateRangeMode.values().forEach { mode ->
                    if (mode.value == it) {
                        return mode
                    }
                }
            }

            return null
        }

    /**
     * A blank value is treated as absent and returns null without reaching the parser, so nothing
     * is logged.
     */
    val arrival: Date?
        get() {
            val arrival = searchParams.getParam(SearchParamsKey.ARRIVAL)

            if (arrival == null) {
                return null
            }

            return if (arrival.isNotBlank()) {
                parseYmdToDate(arrival)
            } else {
                null
            }
        }

    /**
     * Null unless arrival parses and duration is positive. For example, duration "3" gives the
     * arrival date shifted by three days through plusDays.
     */
    val departure: Date?
        get() {
            val arrival = arrival

            if (arrival == null || duration <= 0) {
                return null
            }

            return arrival.plusDays(duration)
        }

    val adults: String?
        get() {
            return searchParams.getParam(SearchParamsKey.ADULTS)
        }

    val children: String?
        get() {
            return searchParams.getParam(SearchParamsKey.CHILDREN)
        }

    val bedrooms: String?
        get() {
            return searchParams.getParam(SearchParamsKey.BEDROOMS)
        }

    val bathrooms: String?
        get() {
            return searchParams.getParam(SearchParamsKey.BATHROOMS)
        }

    val pets: String?
        get() {
            return searchParams.getParam(SearchParamsKey.PETS)
        }

    val extraServices: String?
        get() {
            return searchParams.getParam(SearchParamsKey.EXTRA_SERVICES)
        }

    val geoBounds: String?
        get() {
            return searchParams.getParam(SearchParamsKey.GEO_BOUNDS)
        }

    val googlePlaceId: String?
        get() {
            return searchParams.getParam(SearchParamsKey.PLACE_ID)
        }

    /**
     * A missing or non-numeric value becomes 0, for example "abc" gives 0, which the has*Dates
     * checks treat as having no dates.
     */
    val duration: Int
        get() {
            return searchParams.getParam(SearchParamsKey.DURATION)?.toIntOrNull() ?: 0
        }

    val dayOfWeek: Int?
        get() {
            return searchParams.getParam(SearchParamsKey.DAY_OF_WEEK)?.toIntOrNull()
        }

    /**
     * Keeps only the part before the first "@", so "123@x" gives "123"; a value without "@" is
     * returned whole.
     */
    val offerId: String?
        get() {
            return searchParams.getParam(SearchParamsKey.ID)?.substringBefore("@")
        }

    val storyId: String?
        get() {
            return searchParams.getParam(SearchParamsKey.STORY_ID)
        }

    /**
     * Keeps the map's values in its iteration order and discards the keys.
     */
    val types: List<String>
        get() {
            return getParams(SearchParamsKey.TYPE).values.toList()
        }

    val properties: List<String>
        get() {
            return getParams(SearchParamsKey.PROPERTIES).values.toList()
        }

    companion object {
        @JvmStatic
        fun from(searchParams: SearchParams): SearchParamsReader {
            return SearchParamsReader(searchParams)
        }
    }
}
