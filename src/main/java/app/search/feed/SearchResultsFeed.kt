/*
 * Turns search results from the search service into a stream of offer items for a single offer id.
 * The service's error stream stands in as the empty stream. Each results emission goes through
 * buildOfferItems, which scans every section and offer for matching ids.
 */
package app.search.feed

import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchService
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable

class SearchResultsFeed(private val searchService: SearchService) : OfferStream {

    override fun getEmptyStream(): Observable<*> {
        return searchService.errors
    }

    override fun getStream(offerId: String): Observable<OfferItem> {
        // Each results emission adds its matches to the same stream, and items from earlier
        // emissions are not withdrawn.
        return searchService.results.flatMap { searchFeedResults ->
            buildOfferItems(offerId, searchFeedResults)
        }
    }

    private fun buildOfferItems(offerId: String, searchFeedResults: SearchFeedResult): Observable<OfferItem> {
        val items = mutableListOf<OfferItem>()
        val sections = searchFeedResults.sections
        for (section in sections) {
            val offers = section.offers
            for (offer in offers) {
                if (offer.offerId == offerId) {
                    // Matching entries whose offer is null are skipped and produce no item.
                    val singleOffer = offer.offer ?: continue
                    val item = OfferItem(
                        singleOffer,
                        false,
                        searchService.searchParams?.clone(),
                        SearchFeedIndex(section.sectionId, singleOffer.id)
                    )
                    items.add(item)
                }
            }
        }
        // With no matches this stream completes without items.
        return items.toObservable()
    }
}
