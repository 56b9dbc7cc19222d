/*
 * Immutable data holder that bundles a loader offer with search parameters, a feed index and a
 * wishlist flag.
 */
package app.feed.model

import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchParams

data class LoaderOfferItem(
    val loaderOffer: LoaderOffer,
    val searchParams: SearchParams,
    val searchFeedIndex: SearchFeedIndex,
    val isAddedToWishlist: Boolean
)
