/*
 * Builds each SearchFeed by creating a SearchListViewModel for the given search params and an
 * OfferCache, then handing both, with a SearchFeedAssembler, to a SearchFeedModel that combines
 * their state.
 */
package app.offers

import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchParams

class SearchFeedFactory(
    private val labelFormatter: PriceLabelFormatter,
    private val sdkSearchListFacadeFactory: SearchFeedRequestFactory,
    private val sdkOfferFacadeFactory: OfferRequestFactory,
    sdkSearchCoroutineScopeFactory: ScopeProvider
) {
    /**
     * The scope is obtained once, so every feed created by this factory runs in the same coroutine
     * scope.
     */
    private val coroutineScope = sdkSearchCoroutineScopeFactory.provideScope()

    fun createFeed(searchParams: SearchParams): SearchFeed {
        val searchListLoader =
            SearchListViewModel(
                sdkSearchListFacadeFactory.buildSearchFeedRequest(searchParams),
                20,
                coroutineScope
            )
        // Each call creates a new cache, so feeds from this factory do not share cached offers.
        val offerLoader =
            OfferCache(
                sdkOfferFacadeFactory,
                Long.MAX_VALUE,
                coroutineScope
            )
        return SearchFeedModel(
            searchListLoader, offerLoader,
            SearchFeedAssembler(labelFormatter),
            coroutineScope
        )
    }

    companion object
}
