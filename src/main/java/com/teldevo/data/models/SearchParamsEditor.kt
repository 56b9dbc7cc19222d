/*
 * Edits a private copy of search parameters through chained setters that each return this editor.
 * toSearchParams wraps a further copy as SearchFiltersParams. Values are stored as text under each
 * key's value. Multi keys such as CHILDREN_AGES are stored as indexed entries, and the map
 * extensions at the end of the file treat those entries as one key. Arrival dates and a date range
 * share DURATION, so removing either kind of date also drops it.
 */
package com.teldevo.data.models

import com.teldevo.data.models.SearchParamsKey.*
import com.teldevo.settings.user.UserSettings
import com.teldevo.utils.dates.DateFormatter
import java.util.Date

class SearchParamsEditor(searchParamsMap: Map<String, String>) {

    companion object {
        @JvmStatic
        fun from(searchParams: SearchParams): SearchParamsEditor = SearchParamsEditor(searchParams)
    }

    /**
     * Copied, so edits never reach the map passed to the constructor.
     */
    private val searchParamsMap = searchParamsMap.toMutableMap()

    constructor(searchParams: SearchParams) : this(searchParams.toMap())

    fun adults(count: Int): SearchParamsEditor {
        searchParamsMap[ADULTS] = count.toString()
        return this
    }

    fun bathrooms(count: Int): SearchParamsEditor {
        searchParamsMap[BATHROOMS] = count.toString()
        return this
    }

    fun bedrooms(count: Int): SearchParamsEditor {
        searchParamsMap[BEDROOMS] = count.toString()
        return this
    }

    /**
     * Old ages are removed first, so a shorter list leaves no stale entries; e.g. ages [4, 9] give
     * children=2, childrenAges[0]=4 and childrenAges[1]=9.
     */
    fun children(ages: List<Int>): SearchParamsEditor {
        searchParamsMap[CHILDREN] = ages.size.toString()
        searchParamsMap.remove(CHILDREN_AGES)
        ages.forEachIndexed { i, age -> searchParamsMap[CHILDREN_AGES.indexedValue(i)] = age.toString() }
        return this
    }

    /**
     * Saves the entries of the kept keys, including every indexed entry of a multi key, then
     * empties the map and puts the saved entries back.
     */
    fun clear(vararg except: SearchParamsKey): SearchParamsEditor {
        val stored = mutableMapOf<String, String>()
        except.forEach { stored.putAll(searchParamsMap.get(it)) }
        searchParamsMap.clear()
        searchParamsMap.putAll(stored)
        return this
    }

    /**
     * Adds or overwrites the source's entries for each key but never deletes; e.g. an existing
     * type[1] stays even when the source has only type[0].
     */
    fun copyParams(source: SearchParams, vararg params: SearchParamsKey): SearchParamsEditor {
        params.forEach { searchParamsMap.putAll(source.toMap().get(it)) }
        return this
    }

    fun location(value: String): SearchParamsEditor {
        searchParamsMap[LOCATION] = value
        return this
    }

    fun pets(count: Int): SearchParamsEditor {
        searchParamsMap[PETS] = count.toString()
        return this
    }

    fun removeConcreteDates(): SearchParamsEditor {
        removeParam(ARRIVAL)
        removeParam(DURATION)
        return this
    }

    fun removeDateRange(): SearchParamsEditor {
        removeParam(DATE_RANGE)
        removeParam(DURATION)
        return this
    }

    /**
     * Removes each of the five guest and room counts whose stored text equals the user's setting;
     * e.g. adults=2 is dropped when the adults setting holds 2.
     */
    fun removeDefaults(userSettings: UserSettings): SearchParamsEditor {
        sequenceOf(
            ADULTS to userSettings.adults.value,
            CHILDREN to userSettings.children.value,
            BEDROOMS to userSettings.bedrooms.value,
            BATHROOMS to userSettings.bathrooms.value,
            PETS to userSettings.pets.value
        )
            .filter { searchParamsMap[it.first.value] == it.second.toString() }
            .forEach { searchParamsMap.remove(it.first) }
        return this
    }

    fun removeParam(key: SearchParamsKey): SearchParamsEditor {
        searchParamsMap.remove(key)
        return this
    }

    fun removeParams(vararg params: SearchParamsKey): SearchParamsEditor {
        params.forEach { searchParamsMap.remove(it) }
        return this
    }

    fun setArrival(date: Date): SearchParamsEditor {
        searchParamsMap[ARRIVAL] = DateFormatter.dateToString(date)
        return this
    }

    /**
     * The day count comes from DateFormatter.daysBetween; when it is not positive, only the
     * arrival is written.
     */
    fun setConcreteDates(dateFrom: Date, dateTo: Date): SearchParamsEditor {
        setArrival(dateFrom)
        setDuration(DateFormatter.daysBetween(dateFrom, dateTo))
        return this
    }

    fun setDateRange(dateRange: String, duration: Int): SearchParamsEditor {
        searchParamsMap[DATE_RANGE] = dateRange
        setDuration(duration)
        return this
    }

    /**
     * A zero or negative duration is not written, and any earlier DURATION stays in place.
     */
    fun setDuration(duration: Int): SearchParamsEditor {
        if (duration > 0) {
            searchParamsMap[DURATION] = duration.toString()
        }
        return this
    }

    fun sortBy(value: String): SearchParamsEditor {
        searchParamsMap[SORT_BY] = value
        return this
    }

    /**
     * Returns a fresh copy, so later edits on this editor do not change the returned params.
     */
    fun toSearchParams(): SearchParams = SearchFiltersParams(searchParamsMap.toMutableMap())
}

// Single-valued keys are looked up directly; multi-valued (or missing) keys collect all matching indexed entries.
internal fun Map<String, String>.get(key: SearchParamsKey): Map<String, String> {
    if (!key.multi) {
        val value = get(key.value)
        if (value != null) return mapOf(key.value to value)
    }
    // Matching is by prefix, so the plain key and every indexed entry such as "type[0]" are returned.
    return filterKeys { it.startsWith(key.value) }
}

/**
 * For multi keys, every entry whose name starts with the value is removed; the plain key is
 * removed in either case.
 */
internal fun MutableMap<String, String>.remove(key: SearchParamsKey) {
    if (key.multi) {
        val keys = filterKeys { it.startsWith(key.value) }
        this.keys.removeAll(keys.keys)
    }
    remove(key.value)
}

/**
 * Lets callers write map[key] = text with a SearchParamsKey, storing the text under key.value.
 */
internal operator fun MutableMap<String, String>.set(key: SearchParamsKey, value: String) {
    put(key.value, value)
}
