/*
 * Reports whether the parameters contain the filter key's descriptor.
 */
package app.filter3

import app.search.parameters.SearchParameters

fun SearchParameters.matches(filter: FilterKey): Boolean {
    return contains(filter.descriptor)
}
