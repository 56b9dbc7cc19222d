/*
 * Maps each result emitted by the search service into a feed of items, reading only the first
 * section. Offers without a body are dropped, and the rest become offer items tagged with their
 * section and offer ids. The list then ends with an empty marker or a cache key, depending on
 * whether the section is fully loaded.
 */
package app.search3

import app.chat.model.ChatItem
import app.feed.model.CacheKey
import app.feed.model.EmptySearchItem
import app.search.feed.ItemsFeedResult
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchService
import io.reactivex.Observable

class SearchFeedMapper(
    private val searchService: SearchService
) {

    private fun buildFeed(result: SearchFeedResult): ItemsFeedResult {
        val section = result.sections.firstOrNull()
        // The mapping lambda runs only for offers of a non-null section, so section is set
        // wherever it is read inside.
        val items = section?.offers.orEmpty()
            .filter { it.offer != null }
            .map { offer ->
                OfferItem(
                    offer = offer.offer!!,
                    isAddedToWishlist = true,
                    searchParams = searchService.searchParams,
                    searchFeedIndex = SearchFeedIndex(
                        section!!.sectionId,
                        offer.offerId
                    )
                )
            }
            .toMutableList<ChatItem>()
            .apply {
                if (section != null && section.isAllLoaded) {
                    // A fully loaded section with no offers gets a single EmptySearchItem.
                    if (isEmpty()) {
                        add(EmptySearchItem())
                    }
                }
            }
            .apply {
                if (!(section != null && section.isAllLoaded)) {
                    // A missing or still-loading section ends the list with CacheKey(0), so a
                    // result with no sections yields just [CacheKey(0)].
                    add(CacheKey(0))
                }
            }

        return ItemsFeedResult(
            items = items,
            filterDetails = section?.descriptor?.filterDetails,
            title = section?.descriptor?.titleLabel
        )
    }

    /**
     * The feed is rebuilt on every emission of searchService.results.
     */
    fun observeFeed(): Observable<ItemsFeedResult> = searchService.results.map { buildFeed(it) }
}
