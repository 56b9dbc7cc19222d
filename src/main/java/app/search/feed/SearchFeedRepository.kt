/*
 * Builds search result feeds as lists of LoaderOfferItem, each tagged with wishlist state, by
 * joining a search service's Rx results with the wishlist. Both public methods convert the Rx
 * results to a flow and combine it with the shared wishlist flow from catchErrors. Nothing is
 * emitted until each side has produced a value, and every later emission from either side rebuilds
 * the whole list. Wishlist errors go through ErrorLogger and appear downstream as an empty
 * wishlist list.
 */
package app.search.feed

import app.errors2.HtgErrorUtils
import app.feed.model.LoaderOfferItem
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.rx2.asFlow

/**
 * Repository providing search feed data.
 */
class SearchFeedRepository(
    private val wishList: WishListRepository,
    private val logger: ErrorLogger,
) {

    /**
     * Flattens every section's offers in order and indexes each by its section id and offer id.
     * The wishlist flag is true when the current wishlist list contains an equal Offer, so after
     * an error every flag is false.
     */
    fun feedWithWishlistStatus(searchService: SearchService): Flow<List<LoaderOfferItem>> =
        searchService.results
            .asFlow()
            .combine(catchErrors()) { searchFeedResult, offerList ->
                searchFeedResult.sections
                    .flatMap { section ->
                        section.offers.map { offer ->
                            LoaderOfferItem(
                                offer,
                                section.descriptor.parameters,
                                SearchFeedIndex(section.sectionId, offer.offerId),
                                offerList.contains(offer.offer),
                            )
                        }
                    }
            }

    /**
     * Keeps only search offers present in the wishlist and marks each one as wishlisted. Sections
     * are flattened the same way, but the index does not use the section id.
     */
    fun favoriteOffersFeed(searchService: SearchService): Flow<List<LoaderOfferItem>> =
        searchService.results.asFlow().combine(catchErrors()) { searchFeedResult, offerList ->
            val items: List<LoaderOfferItem> = searchFeedResult.sections
                .flatMap { section ->
                    section.offers.map { offer ->
                        LoaderOfferItem(
                            offer,
                            section.descriptor.parameters,
                            SearchFeedIndex("", offer.offerId),
                            true,
                        )
                    }
                }
            // Matches by offer id, scanning the whole wishlist for each item. An empty wishlist,
            // as after an error, yields an empty list. Example: offers A, B and C with wishlist
            // [B] give [B].
            items.filter { item -> offerList.any { offer -> item.loaderOffer.offerId == offer.id } }
        }

    // Each reported error is logged and turned into an empty offer list.
    private fun catchErrors(): Flow<List<Offer>> {
        // Both sources feed one stream, so an error's empty list replaces the last wishlist list.
        // Flags stay cleared until observeOffers emits again.
        return merge(
            wishList.observeOffers()
                .asFlow(),
            wishList.observeErrors()
                .asFlow()
                .map { e ->
                    logger.logError(e)
                    emptyList<Offer>()
                },
        )
    }

    /**
     * Sends each throwable to HtgErrorUtils under the wishlist error category.
     */
    class ErrorLogger {
        fun logError(throwable: Throwable) {
            HtgErrorUtils.logThrowable(throwable, AppErrorCategory.wishlist)
        }
    }
}
