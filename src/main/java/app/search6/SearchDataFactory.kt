/*
 * Builds the search shared data for one id by chaining three factories, each fed the previous
 * result, and bundles the outputs into a SearchSharedData.
 */
package app.search6

import app.offer.price.OfferPriceFeedCollectionFactory
import app.search.PersistentSearchServiceFactory
import app.search.feed.SearchItemFeedFactory
import com.teldevo.shared.common.model.SharedDataId

class SearchDataFactory(
    private val defaultSearchItemFeedLegacyFactory: SearchItemFeedFactory,
    private val offerPriceFacadeFactory: OfferPriceFeedCollectionFactory,
    private val persistentSearchServiceFactory: PersistentSearchServiceFactory,
) : SharedDataFactory() {
    override fun create(sharedDataId: SharedDataId): SearchSharedData {
        // The id string selects the persistent search service; the feed and the price collection
        // below are built on top of it, so this must come first.
        val searchService = persistentSearchServiceFactory.create(sharedDataId.id)
        val searchItemFeed = defaultSearchItemFeedLegacyFactory.createFeed(searchService)
        val offerPriceCollection = offerPriceFacadeFactory.createSearchItemFeed(searchItemFeed)
        return SearchSharedData(
            id = sharedDataId,
            searchService = searchService,
            searchItemsFeed = searchItemFeed,
            offerPriceFeed = offerPriceCollection,
        )
    }
}
