/*
 * Streams a single requested offer out of a fixed set of ids. getStream collects every configured
 * id with the stored search params, then emits as OfferItems only the results whose id matches the
 * requested one. getEmptyStream completes without emitting.
 */
package app.feed.offers

import app.search.feed.OfferStream
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Observable

class SingleOfferFeedSource(
    private val offersCollector: OffersCollector,
    private val searchParams: SearchParams,
    private val offersIds: List<String>,
) : OfferStream {

    override fun getEmptyStream(): Observable<OfferItem> = Observable.empty()

    override fun getStream(offerId: String): Observable<OfferItem> {
        // Every configured id is collected on each call, whatever offerId is; a batch without a
        // matching id emits nothing.
        val offers = offersIds.map(::Offer)
        return offersCollector.collectOffers(searchParams, offers.toMutableList())
            .flatMap { results ->
                Observable.fromIterable(results)
                    .filter { offer -> offerId == offer.id }
                    .map{ offer -> OfferItem(offer, false, searchParams, SearchFeedIndex(offer.id)) }
            }
    }
}
