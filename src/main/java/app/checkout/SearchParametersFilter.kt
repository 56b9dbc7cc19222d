/*
 * Returns the wrapped search parameters filtered to drop entries whose descriptor is named
 * clickId.
 */
package app.checkout

import app.search.parameters.SearchParameters
import app.search.parameters.filter

class SearchParametersFilter(private val searchParameters: SearchParameters) {
    fun withoutClickId(): SearchParameters {
        return searchParameters.filter { it.descriptor.name != "clickId" }
    }
}
