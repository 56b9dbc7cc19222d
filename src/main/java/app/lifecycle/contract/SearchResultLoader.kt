/*
 * Fetches nearby search results for fixed parameters and copies each result's top-level story
 * status onto its story before returning it.
 */
package app.lifecycle.contract

import app.config2.SearchService2
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchResult
import io.reactivex.Single

class SearchResultLoader(
    private val searchWebService: SearchService2,
    val searchParams: SearchParams
) {

    private fun applyStoryStatus(searchResult: SearchResult): SearchResult {
        // Mutates the result in place; when there is no story, the status is not copied.
        searchResult.story?.storyStatus = searchResult.storyStatus
        return searchResult
    }

    fun loadSearchResults(): Single<SearchResult> {
        return (searchWebService.searchNearby(searchParams) as Single<*>)
            .map { applyStoryStatus(it as SearchResult) }
    }
}
