/*
 * Flattens a search feed's offers across sections in order, checks their loading status and asks
 * the SearchService to visit unloaded ones.
 */
package app.listing2

import com.teldevo.shared.common.model.OfferStatus
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchService

class SearchFeedPrefetcher {

    /**
     * Returns true when no offer after the first length offers is NOT_LOADED. For example,
     * [LOADED, NOT_LOADED, LOADED] with length 2 gives true, and an empty feed also gives true.
     */
    fun allNotLoaded(
        searchResult: SearchFeedResult,
        length: Int
    ): Boolean {
        return searchResult
            .sections
            .map { it.offers }
            .flatten()
            .drop(length)
            .none { it.status == OfferStatus.NOT_LOADED }
    }

    fun visitUnloadedOffers(
        searchService: SearchService,
        searchResult: SearchFeedResult,
        unitSize: Int,
    ) {
        val offers = searchResult
            .sections
            .map { section -> section.offers.map { section.sectionId to it } }
            .flatten()

        val preloadedOffers = offers
            .filter { it.second.status == OfferStatus.LOADED }

        // Example: unitSize 10 with 4 loaded skips the first 6 NOT_LOADED offers, so with 9
        // unloaded the last 3 are visited. Offers with other statuses are never visited.
        val toDrop = (unitSize - preloadedOffers.size).coerceAtLeast(0)

        offers
            .filter { it.second.status == OfferStatus.NOT_LOADED }
            .drop(toDrop)
            .map { SearchFeedIndex(it.first, it.second.offerId) }
            .forEach {
                searchService.visit(it)
            }
    }
}
