/*
 * Builds a changed set of search parameters by editing a private copy of a string-to-string map,
 * then wraps that copy as SearchParams. Each setter writes one or more entries keyed by a
 * SearchParamsKey's text. The get, remove and set extension functions decide whether a key is one
 * plain entry or a family of indexed entries such as "properties[0]". Most methods return the
 * editor itself, so calls chain and run in the order written. toSearchParams ends a chain and can
 * be called again, each time taking a fresh copy of the map.
 */
package com.teldevo.shared.common.search

import com.teldevo.shared.common.model.filters.DateRangeMode
import com.teldevo.shared.common.model.filters.GeoBounds
import com.teldevo.shared.common.search.SearchParamsKey.*
import app.context.daysBetween
import app.context.formatDate
import java.util.Date

/*
 * Edits a copy of the raw params map, so values that have no representation in the SearchParams
 * interface are kept as they are.
 */
class SearchParamsEditor(searchParamsMap: Map<String, String>) {

    /**
     * Copied on construction so edits never change the caller's map.
     */
    private val searchParamsMap: MutableMap<String, String> = searchParamsMap.toMutableMap()

    constructor(searchParams: SearchParams) : this(searchParams.toMap())

    fun adults(count: Int) = apply {
        searchParamsMap.set(ADULTS, count.toString())
    }

    fun bathrooms(count: Int) = apply {
        searchParamsMap.set(BATHROOMS, count.toString())
    }

    fun bedrooms(count: Int) = apply {
        searchParamsMap.set(BEDROOMS, count.toString())
    }

    /**
     * Writes the count, drops all old age entries, then adds one indexed entry per age. For ages
     * [4, 7] the result is children=2, childrenAges[0]=4 and childrenAges[1]=7; an empty list
     * leaves children=0 and no ages.
     */
    fun children(ages: List<Int>) = apply {
        searchParamsMap.set(CHILDREN, ages.size.toString())
        searchParamsMap.remove(CHILDREN_AGES)
        ages.forEachIndexed { index, age ->
            searchParamsMap[CHILDREN_AGES.indexedValue(index)] = age.toString()
        }
    }

    /**
     * Removes all the params from the current searchParam except that "except" params
     */
    fun clear(vararg except: SearchParamsKey) = apply {
        // Matching entries are saved before the map is cleared. A multi key keeps all its indexed
        // entries, and a key that is absent adds nothing.
        val exceptedParams = mutableMapOf<String, String>()
        except.forEach {
            exceptedParams.putAll(searchParamsMap.get(it))
        }
        searchParamsMap.clear()
        searchParamsMap.putAll(exceptedParams)
    }

    fun copyLocationParams(source: SearchParams) = apply {
        copyParams(
            source,
            SearchParamsKey.LOCATION,
            SearchParamsKey.PLACE_ID,
            SearchParamsKey.TO_LOCATION,
            SearchParamsKey.TO_LOCATION_COORDS,
            SearchParamsKey.ID
        )
    }

    fun copyParams(source: SearchParams, vararg params: SearchParamsKey) = apply {
        // Removing first means a key the source lacks ends up absent here instead of keeping its
        // old value.
        params.forEach { key ->
            searchParamsMap.remove(key) // Removes indexed params too
            searchParamsMap.putAll(source.toMap().get(key))
        }
    }

    fun extraServices(value: String) = apply {
        searchParamsMap.set(EXTRA_SERVICES, value)
    }

    fun geoBounds(bounds: GeoBounds) = apply {
        // Stored as "topLeftLat,topLeftLon;bottomRightLat,bottomRightLon".
        searchParamsMap.set(GEO_BOUNDS, "${bounds.topLeft.lat},${bounds.topLeft.lon};" +
            "${bounds.bottomRight.lat},${bounds.bottomRight.lon}")
    }

    fun location(value: String) = apply {
        searchParamsMap.set(LOCATION, value)
    }

    fun mapZoom(zoom: Int) = apply {
        searchParamsMap.set(MAP_ZOOM, zoom.toString())
    }

    fun pets(count: Int) = apply {
        searchParamsMap.set(PETS, count.toString())
    }

    fun properties(properties: List<String>) = apply {
        // Old indexed entries go first so a shorter list leaves no stale higher indices.
        removeParam(SearchParamsKey.PROPERTIES)
        properties.forEachIndexed { index, property ->
            searchParamsMap[SearchParamsKey.PROPERTIES.indexedValue(index)] = property
        }
    }

    /**
     * DURATION belongs to both date styles, so removing concrete dates also clears a date range's
     * duration, and removeDateRange likewise clears a concrete stay's duration.
     */
    fun removeConcreteDates() = apply {
        removeParam(SearchParamsKey.ARRIVAL)
        removeParam(SearchParamsKey.DURATION)
    }

    fun removeDateRange() = apply {
        removeParam(SearchParamsKey.DATE_RANGE)
        removeParam(SearchParamsKey.DAY_OF_WEEK)
        removeParam(SearchParamsKey.DATE_RANGE_MODE)
        removeParam(SearchParamsKey.DURATION)
    }

    fun removeDefaults(defaultsValues: Map<SearchParamsKey, String>) = apply {
        defaultsValues.forEach { (key, value) ->
            if (searchParamsMap[key.value] == value) {
                searchParamsMap.remove(key)
            }
        }
    }

    fun removeGuestsDefaults() = apply {
        val defaultsValues: Map<SearchParamsKey, String> = mapOf(
            ADULTS to SearchDefaults.defaultAdults.value,
            CHILDREN to SearchDefaults.defaultChildren.value,
            BEDROOMS to SearchDefaults.defaultBedrooms.value,
            BATHROOMS to SearchDefaults.defaultBathrooms.value,
            PETS to SearchDefaults.defaultPets.value
        ).mapValues {
            // Each default is parsed and reprinted so it matches the plain Int.toString() form
            // that the count setters write. A default that is not an integer throws
            // NumberFormatException here.
            it.value.toInt().toString()
        }
        removeDefaults(defaultsValues)
    }

    /**
     * Unlike copyLocationParams, this also drops GEO_BOUNDS.
     */
    fun removeLocationParams() = apply {
        searchParamsMap.remove(LOCATION)
        searchParamsMap.remove(PLACE_ID)
        searchParamsMap.remove(TO_LOCATION)
        searchParamsMap.remove(TO_LOCATION_COORDS)
        searchParamsMap.remove(GEO_BOUNDS)
        searchParamsMap.remove(SearchParamsKey.ID)
    }

    fun removeParam(key: SearchParamsKey) = apply {
        searchParamsMap.remove(key)
    }

    fun removeParams(vararg params: SearchParamsKey) = apply {
        params.forEach {
            removeParam(it)
        }
    }

    fun setArrival(date: Date) = apply {
        searchParamsMap.set(ARRIVAL, date.formatDate())
    }

    fun setConcreteDates(dateFrom: Date, dateTo: Date) = apply {
        setArrival(dateFrom)
        // The day count goes through setDuration. Same-day or reversed dates therefore store no
        // duration and leave any earlier DURATION in place.
        setDuration(daysBetween(dateFrom, dateTo))
    }

    fun setDateRange(dateRange: String, duration: Int, dayOfWeek: Int? = null, mode: DateRangeMode? = null) = apply {
        searchParamsMap.set(DATE_RANGE, dateRange)
        // A null dayOfWeek leaves an existing DAY_OF_WEEK untouched, while a null mode removes
        // DATE_RANGE_MODE.
        dayOfWeek?.let {
            searchParamsMap.set(SearchParamsKey.DAY_OF_WEEK, it.toString())
        }
        setDateRangeMode(mode)
        setDuration(duration)
    }

    fun setDateRangeMode(mode: DateRangeMode?) {
        if (mode == null) {
            searchParamsMap.remove(DATE_RANGE_MODE)
        } else {
            searchParamsMap.set(DATE_RANGE_MODE, mode.value)
        }
    }

    fun setDuration(duration: Int) = apply {
        // Zero or negative durations are ignored rather than removing the entry.
        if (duration > 0) {
            searchParamsMap.set(DURATION, duration.toString())
        }
    }

    fun sortBy(value: String) = apply {
        searchParamsMap.set(SORT_BY, value)
    }

    fun storyId(storyId: String) = apply {
        searchParamsMap.set(STORY_ID, storyId)
    }

    fun toLocation(latitude: Double, longitude: Double, locationId: Int) = apply {
        searchParamsMap.set(TO_LOCATION_COORDS, "$latitude,$longitude")
        searchParamsMap.set(TO_LOCATION, locationId.toString())
    }

    fun toSearchParams(): SearchParams = SearchFiltersParams(searchParamsMap.toMutableMap())

    private fun addProperty(property: String) = apply {
        // Current values are gathered into a set, so duplicates collapse, and properties() then
        // rewrites them from index 0. Removing "a" from properties[0]=a, properties[1]=b leaves
        // properties[0]=b.
        val currentProperties = searchParamsMap.get(PROPERTIES).values.toMutableSet()
        currentProperties.add(property)
        properties(currentProperties.toList())
    }

    private fun removeProperty(property: String) = apply {
        val currentProperties = searchParamsMap.get(SearchParamsKey.PROPERTIES).values.toMutableSet()
        currentProperties.remove(property)
        properties(currentProperties.toList())
    }

    fun updateProperty(property: String, enabled: Boolean) = apply {
        if (enabled) {
            addProperty(property)
        } else {
            removeProperty(property)
        }
    }

    companion object {
        /**
         * Lets Java callers write SearchParamsEditor.from(params).
         */
        @JvmStatic
        fun from(searchParams: SearchParams): SearchParamsEditor = SearchParamsEditor(searchParams)
    }
}
