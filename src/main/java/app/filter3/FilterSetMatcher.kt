/*
 * True when the parameters match every key in the set.
 */
package app.filter3

import app.search.parameters.SearchParameters

fun SearchParameters.matchesAll(filterSet: FilterSet): Boolean {
    // The counts are equal only if no key fails, so an empty set gives 0 == 0, which is true.
    return filterSet.filters.filter { matches(it) }.size == filterSet.filters.size
}
