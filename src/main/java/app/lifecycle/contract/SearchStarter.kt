/*
 * Requests search suggestions for fixed parameters; startSearch returns the service call's result
 * unchanged.
 */
package app.lifecycle.contract

import app.config2.SearchService2
import com.teldevo.shared.common.search.SearchParams

class SearchStarter(
    private val searchWebService: SearchService2,
    val searchParams: SearchParams
) {

    fun startSearch() =
        searchWebService.searchSuggestions(searchParams)
}
