/*
 * Rebuilds a LocationFilterValue from the first value stored under the "location" descriptor, or
 * returns null when there is none.
 */
package app.search.filter

import app.location2.LocationId
import app.search.parameters.SearchParameters

fun SearchParameters.extractLocation(): LocationFilterValue? {
    val value =
        getValuesOrNull(LocationFilterValue.createDescriptor())?.firstOrNull()?.value ?: return null
    return LocationFilterValue(LocationId(value))
}
