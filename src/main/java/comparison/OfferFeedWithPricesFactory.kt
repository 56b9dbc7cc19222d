/*
 * Builds OfferFeedWithPrices in two ways: from the search feed with wishlist status and a
 * caller-supplied price collection, or from the wish list's favorite offers with the injected
 * wish-list price collection.
 */
package comparison

import app.search.WishListService
import app.search.feed.SearchFeedRepository
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.search.SearchService

class OfferFeedWithPricesFactory(
    private val wishListService: WishListService,
    private val wishListOfferPriceFeedCollection: OfferPriceFeedCollection,
    private val loaderOfferItemFeedFactory: SearchFeedRepository
) {
    /**
     * The price collection comes from the caller, not from this factory's wish-list collection.
     */
    fun create(
        searchService: SearchService,
        offerPriceFeedCollection: OfferPriceFeedCollection
    ): OfferFeedWithPrices {
        return OfferFeedWithPrices(
            offerItemFeed = loaderOfferItemFeedFactory.feedWithWishlistStatus(searchService),
            offerPriceFeedCollection = offerPriceFeedCollection
        )
    }

    /**
     * Uses only injected dependencies, pairing favorite offers with their own price collection.
     */
    fun createWishList(): OfferFeedWithPrices {
        return OfferFeedWithPrices(
            offerItemFeed = loaderOfferItemFeedFactory.favoriteOffersFeed(wishListService),
            offerPriceFeedCollection = wishListOfferPriceFeedCollection
        )
    }
}
