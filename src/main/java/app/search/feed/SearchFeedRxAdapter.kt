/*
 * Adapts a legacy search feed to OfferStream: errors pass straight through, and each per-offer
 * stream picks one offer out of every result list.
 */
package app.search.feed

import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.search.SearchItemFeedLegacy
import io.reactivex.Observable

class SearchFeedRxAdapter(private val searchFeed: SearchItemFeedLegacy) : OfferStream {

    override fun getEmptyStream(): Observable<Throwable> =
        searchFeed.getErrors()

    /**
     * Every matching item in every results list is emitted, so the same offer repeats on each
     * update that contains it.
     */
    override fun getStream(offerId: String): Observable<OfferItem> {
        return searchFeed.getResults()
            .flatMap { items -> Observable.fromIterable(items) }
            .filter { item -> item is OfferItem && item.getOfferId() == offerId }
            .map { item -> item as OfferItem }
    }
}
