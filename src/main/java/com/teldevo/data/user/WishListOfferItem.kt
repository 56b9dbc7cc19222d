/*
 * Wraps an OfferItem shown in a wish list with actions on it. It removes the offer from that wish
 * list through the repository, and adds it to or removes it from the feed through WishListService
 * by the item's searchFeedIndex.
 */
package com.teldevo.data.user

import app.search.WishListService
import com.teldevo.shared.common.model.feed.OfferItem
import io.reactivex.Completable

class WishListOfferItem(
    private val wishListService: WishListService,
    private val wishList: WishListRepository,
    val offerItem: OfferItem,
    private val wishListId: String,
) {
    /**
     * With EmptyWishList, removeOfferById throws at call time rather than returning a failed
     * Completable.
     */
    fun toggleWishList(isFavorite: Boolean): Completable {
        return wishList.removeOfferById(
            offerItem.getOfferId(),
            wishListId,
        )
    }

    fun removeFromFeed() {
        wishListService.removeFromFeed(offerItem.searchFeedIndex)
    }

    fun addToFeed() {
        wishListService.addToFeed(offerItem.searchFeedIndex)
    }
}
