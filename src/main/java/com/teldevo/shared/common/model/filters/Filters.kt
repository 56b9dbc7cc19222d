package com.teldevo.shared.common.model.filters

/**
 * Fills gaps in the argument from this receiver and returns that mutated argument.
 */
fun Filters.merge(filters: Filters?): Filters? {
    return filters?.let {
        if (it.bounds == null) it.bounds = bounds
        if (it.mapZoom == null) it.mapZoom = mapZoom
        if (hasBounds()) it.location = location
        if (it.extraParams.isEmpty()) it.extraParams = extraParams
        it
    }
}
