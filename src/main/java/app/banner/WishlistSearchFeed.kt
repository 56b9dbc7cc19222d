/*
 * Turns wishlist changes into a stream of search results for the first saved wishlist. Each
 * wishlist emission re-reads the saved ids.
 */
package app.banner

import app.search.feed.ItemsFeedResult
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.search.SearchService
import io.reactivex.Observable

class WishlistSearchFeed(
    private val wishList: WishListRepository,
    private val searchService: SearchService,
    private val converter: SearchFeedResultMapper
) {

    fun observeFeed(): Observable<ItemsFeedResult> {
        return wishList.observeWishlists()
            .map { wishList.getSavedWishlistIds() }
            .flatMap {
                if (it.isNotEmpty()) {
                    // Only the first id is searched, so ids [a, b] search a.
                    val first = it.first() as String
                    // Params are set before results is read.
                    searchService.setSearchParams(SearchParamsBuilder.forWishlist(first))
                    searchService.results
                        .map {
                            converter.mapToFeedResult(it)
                        }
                } else {
                    // No saved ids yields one empty result.
                    Observable.just(ItemsFeedResult())
                }
            }
    }
}
