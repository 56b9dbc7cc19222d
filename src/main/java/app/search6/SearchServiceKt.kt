/*
 * Reads the search service of the default search entry, creating that entry through the cache on
 * first access.
 */
package app.search6

import app.di.orders.SearchDataViewModel
import com.teldevo.shared.common.search.SearchService

val SearchDataViewModel.searchService: SearchService
    get() {
        return ((getSearchDataProvider() as SearchDataCache)
            .loadSharedData(SearchSharedData.defaultId()) as SearchSharedData)
            .searchService
    }
