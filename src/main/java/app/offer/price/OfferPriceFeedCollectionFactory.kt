/*
 * Creates a price feed collection for one legacy search item feed by handing it and the shared
 * booking, cache, config and updater collaborators to a new SearchItemOfferPriceFeed.
 */
package app.offer.price

import app.config2.DataLoader
import app.config2.OrderService
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.search.SearchItemFeedLegacy

class OfferPriceFeedCollectionFactory(
    private val bookingWebService: OrderService,
    private val offerAvailabilityCache: UnavailableOfferCache,
    private val remoteConfig: DataLoader,
    private val offerPriceDetailsUpdater: PriceDetailsUpdater
) {
    /**
     * Holds no state, so each call returns a separate collection with its own registry.
     */
    fun createSearchItemFeed(search: SearchItemFeedLegacy): OfferPriceFeedCollection {
        return SearchItemOfferPriceFeed(
            search,
            bookingWebService,
            offerAvailabilityCache,
            remoteConfig,
            offerPriceDetailsUpdater
        )
    }
}
