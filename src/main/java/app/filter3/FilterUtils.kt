package app.filter3

import app.search.parameters.SearchParameters

/**
 * Builds a new default set on each call and delegates the comparison to matchesAll.
 */
fun SearchParameters.isDefaultDateRange(): Boolean {
    return matchesAll(FilterSet.createDefaultDateRange())
}

// The default date range is described by arrival and duration
fun FilterSet.Companion.createDefaultDateRange(): FilterSet {
    return FilterSet(FilterKey.ARRIVAL, FilterKey.DURATION)
}
