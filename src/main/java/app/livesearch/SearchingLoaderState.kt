/*
 * Loads the full search results once when the loader enters this state. On success, the loader is
 * reset to the new offer ids and then given the previews, filters, summary, destinations, story,
 * legal info and analytics. After that it enters LiveSearchState with tokens taken from the
 * filters. On failure, it enters ErrorState, paired with a new SearchingLoaderState.
 */
package app.livesearch

import app.lifecycle.contract.SearchResultLoader
import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderState
import com.teldevo.shared.common.model.offers.OfferPreview
import com.teldevo.shared.common.search.SearchResult

internal class SearchingLoaderState : LoaderState {
    override fun enter(loader: Loader) {
        SearchResultLoader(loader.searchWebService, loader.parameters).loadSearchResults().subscribe(
            { searchResult -> onSearchSuccess(loader, searchResult) },
            { error -> onSearchError(loader, error) })
    }

    override fun search(loader: Loader) {
    }

    private fun onSearchSuccess(loader: Loader, result: SearchResult) {
        loader.reset(result.offers.map { OfferPreview(it) }.map { it.id })
        loader.updateOfferPreviews(result.offers.map { OfferPreview(it) })
        loader.updateFilterDetails(result.filters)
        loader.updateInlineFilterDetails(result.inlineFilters)
        loader.updateSummary(result.summary)
        loader.updatePopularDestinations(result.locationPopularDestinations)
        loader.updateStory(result.story)
        loader.updateLegalInfo(result.legalInfo)
        loader.updateTrackerContext(result.analytics)

        // If the filters or their live search part are absent, LiveSearchState starts with an
        // empty token list.
        loader.enter(LiveSearchState(result.filters?.liveSearch?.liveSearchTokens ?: emptyList()))
    }

    private fun onSearchError(loader: Loader, error: Throwable) {
        loader.enter(ErrorState(error, SearchingLoaderState()))
    }
}
