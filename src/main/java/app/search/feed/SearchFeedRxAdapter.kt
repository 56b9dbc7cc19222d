package app.search.feed

import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.search.SearchItemFeedLegacy
import io.reactivex.Observable

class SearchFeedRxAdapter(private val searchFeed: SearchItemFeedLegacy) : OfferStream {

    override val emptyStream: Observable<Throwable>
        get() = searchFeed.errors

    /**
     * Flattens each results emission and keeps OfferItems with a matching offerId. The same offer
     * is re-emitted with every new results list.
     */
    override fun getStream(offerId: String): Observable<OfferItem> {
        return searchFeed.results
            .flatMap { items -> Observable.fromIterable(items) }
            .filter { item -> item is OfferItem && item.offerId == offerId }
            .map { item -> item as OfferItem }
    }
}
