/*
 * Helpers that open SearchParams for editing or reading and count the active filters.
 */
package com.teldevo.data.models

import com.teldevo.data.models.SearchParamsKey.*
import com.teldevo.settings.user.UserSettings

fun SearchParamsKey.indexedValue(index: Int): String = "${value}[$index]"

/**
 * Counts the entries that differ from user defaults among the listed filter keys; each indexed
 * entry counts separately, so two types add 2.
 */
fun SearchParams.activeCount(userSettings: UserSettings): Int {
    return edit()
        .removeDefaults(userSettings)
        .clear(BEDROOMS, BATHROOMS, PETS,
            PRICE_MIN, PRICE_MAX, TYPE, PROPERTIES, DISTANCE_TO_CENTER,
            DISTANCE_TO_SKI, DISTANCE_TO_WATER, RATING, SALE_TYPE, FREE_CANCELLATION
        )
        .toSearchParams()
        .toMap()
        .size
}

fun SearchParams.edit(): SearchParamsEditor = SearchParamsEditor(this)

fun SearchParams.read(): SearchParamsReader = SearchParamsReader(this)
