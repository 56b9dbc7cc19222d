/*
 * Derives views of SearchParams through the editor: a count of active filters, maps split by the
 * export flag, and a copy with past dates dropped.
 */
@file:JvmName("SearchParamsKt")

package com.teldevo.shared.common.search

import com.teldevo.shared.common.search.SearchParamsKey.*
import app.context.toLocalDate
import java.time.LocalDate

/**
 * PROPERTIES with index 2 gives "properties[2]".
 */
fun SearchParamsKey.indexedValue(index: Int) = "${value}[$index]"

fun SearchParams.activeCount(): Int {
    // Keeps only the listed filter keys that differ from their defaults, then counts map entries.
    // Each indexed entry counts once, so two properties count as 2. Adults and children are not in
    // the list and never count.
    return edit().removeGuestsDefaults()
        .removeDefaults(mapOf(DISCOUNTS to "0"))
        .clear(
            BEDROOMS, BATHROOMS, PETS, PRICE_MIN, PRICE_MAX, TYPE, PROPERTIES,
            DISTANCE_TO_CENTER, DISTANCE_TO_SKI, DISTANCE_TO_WATER,
            RATING, SALE_TYPE, FREE_CANCELLATION, DISCOUNTS
        ).toSearchParams().toMap().size
}

fun SearchParams.toExportMap() = edit().removeParams(*SearchParamsKey.values().filter { !it.export }.toTypedArray())
    .toSearchParams().toMap()

fun SearchParams.toNotExportableMap() = edit().removeParams(*SearchParamsKey.values().filter { it.export }.toTypedArray())
    .toSearchParams().toMap()

/**
 * Both checks read the original params and compare whole days with today's date.
 */
fun SearchParams.withoutInvalidDates(): SearchParams {
    val reader = read()
    val editor = edit()

    reader.arrival?.let {
        if (it.toLocalDate().isBefore(LocalDate.now())) {
            editor.removeConcreteDates()
        }
    }
    reader.dateRangeFrom?.let {
        if (it.toLocalDate().isBefore(LocalDate.now())) {
            editor.removeDateRange()
        }
    }
    return editor.toSearchParams()
}
