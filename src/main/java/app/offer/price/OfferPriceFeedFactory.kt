/*
 * Builds offer price feed collections through two companion factory methods, one fed by a search
 * service and one by a wish list service. Both pass the same booking service, unavailable-offer
 * cache, config loader and price details updater to SearchOfferPriceFeedCollection and return it
 * as OfferPriceFeedCollection.
 */
package app.offer.price

import app.config2.DataLoader
import app.config2.OrderService
import app.search.WishListService
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.search.SearchService

abstract class OfferPriceFeedFactory {

    companion object {

        fun createFeed(
            searchService: SearchService,
            bookingWebService: OrderService,
            offerAvailabilityCache: UnavailableOfferCache,
            remoteConfig: DataLoader,
            offerPriceDetailsUpdater: PriceDetailsUpdater
        ): OfferPriceFeedCollection {
            return SearchOfferPriceFeedCollection(searchService, bookingWebService,
                                                  offerAvailabilityCache, remoteConfig, offerPriceDetailsUpdater)
        }

        fun createWishListFeed(
            wishListService: WishListService,
            bookingWebService: OrderService,
            offerAvailabilityCache: UnavailableOfferCache,
            remoteConfig: DataLoader,
            offerPriceDetailsUpdater: PriceDetailsUpdater
        ): OfferPriceFeedCollection {
            // The wish list service takes the first constructor position that createFeed gives the
            // search service, so the two feeds differ only in that argument.
            return SearchOfferPriceFeedCollection(wishListService, bookingWebService,
                                                  offerAvailabilityCache, remoteConfig, offerPriceDetailsUpdater)
        }
    }
}
