/*
 * Turns each search result emitted by the search service into one feed page. Only offers from the
 * first section become DetailsItem rows, followed by a CacheKey(0) footer unless that section
 * reports everything loaded. The section's filter details and title are attached to the page.
 */
package app.details2

import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchService
import io.reactivex.Observable
import app.search.feed.ItemsFeedResult
import app.feed.model.DetailsItem
import app.feed.model.CacheKey
import app.chat.model.ChatItem

class SearchFeedMapper(private val searchService: SearchService) {

    fun observeFeedPages(): Observable<ItemsFeedResult> = searchService.results
        .map{ mapToFeedPage(it) }

    private fun mapToFeedPage(result: SearchFeedResult): ItemsFeedResult {
        val section = result.sections.firstOrNull()
        val items = mutableListOf<ChatItem>()
        val filters = section?.descriptor?.filterDetails
        val title = section?.descriptor?.titleLabel
        // Offers with a null offer are dropped first, so the non-null assertion below cannot
        // throw.
        section?.let { safeSection ->
            items.addAll(safeSection.offers
                .filter { it.offer != null }
                .map { offer ->
                    val offerItem = OfferItem(
                        offer.offer!!,
                        true,
                        searchService.searchParams,
                        SearchFeedIndex(safeSection.sectionId, offer.offerId)
                    )
                    DetailsItem(offerItem, searchService.analyticsData)
                }
            )
        }

        //add footer item
        if(section?.isAllLoaded != true) { //don't show footer if all loaded
            // With no section at all, the footer is still added because null is not true; an empty
            // result becomes a page holding only CacheKey(0).
            items.add(CacheKey(0))
        }

        return ItemsFeedResult(items, filters, title)
    }

}
