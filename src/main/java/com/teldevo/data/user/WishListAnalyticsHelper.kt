/*
 * Looks up WishlistEntry analytics on a WishListRepository and falls back to a fresh entry with
 * count 0 when none exists. Every method reaches findWishlist, wishlistIds or findWishlistsFor,
 * all of which throw on EmptyWishList.
 */
package com.teldevo.data.user

import com.teldevo.shared.common.model.offers.Offer
import wishlist.WishlistEntry

object WishListAnalyticsHelper {

    @JvmStatic
    @Suppress("MemberVisibilityCanBePrivate")
    fun findAnalytics(wishList: WishListRepository, wishListId: String): WishlistEntry {
        // An unknown id yields a new entry with count 0. A found wishlist without analytics
        // yields the same default entry.
        return wishList.findWishlist(wishListId)
            ?.run {
                analytics
            }
            ?: WishlistEntry(wishlistId = wishListId, count = 0)
    }

    @JvmStatic
    fun findFirstAnalytics(wishList: WishListRepository): WishlistEntry? {
        // Only the first id is used. An empty list gives null rather than a default entry.
        val ids = wishList.wishlistIds
        if (ids.isNotEmpty()) {
            return findAnalytics(wishList, ids[0])
        }
        return null
    }

    @JvmStatic
    @SuppressWarnings("MagicNumber")
    fun collectAnalyticsForOffer(
        wishList: WishListRepository,
        offer: Offer,
    ): List<WishlistEntry> {
        val result = mutableListOf<WishlistEntry>()
        val ids = wishList.findWishlistsFor(offer)
        if (ids.isNotEmpty()) {
            for (id in ids) {
                val lastSelectedEntry = findAnalytics(wishList, id)
                // Each entry's count is lowered by one before it is returned, so a default entry
                // comes back with count -1.
                lastSelectedEntry.count--
                result.add(lastSelectedEntry)
            }
        }
        return result
    }

    @JvmStatic
    fun findAnalyticsInWishList(wishList: WishListRepository, wishListId: String): WishlistEntry? {
        // Unlike findAnalytics, this gives null, not a default entry, for an id missing from
        // wishlistIds or for a wishlist without analytics.
        return if (wishList.wishlistIds.contains(wishListId)) {
            wishList.findWishlist(wishListId)?.analytics
        } else {
            null
        }
    }
}
