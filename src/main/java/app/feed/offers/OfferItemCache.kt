package app.feed.offers

import app.search.feed.OfferStream
import com.teldevo.shared.common.model.feed.OfferItem
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Serves single offer items by id from the most recently published list. Each getStream subscriber
 * first gets the match from the current list, if there is one, then another for every later list
 * that contains the id. Lists without the id emit nothing.
 */
class OfferItemCache : OfferStream {

    private val offerItemsSubject: BehaviorSubject<List<OfferItem>> = BehaviorSubject.create()

    override fun getEmptyStream(): Observable<OfferItem> = Observable.empty()

    override fun getStream(offerId: String): Observable<OfferItem> {
        return offerItemsSubject.flatMap { findOfferItem(offerId, it) }
    }

    private fun findOfferItem(offerId: String, offers: List<OfferItem>): Observable<OfferItem> {
        // Returns an empty stream when the id is absent, so that list adds no emission.
        val found = offers.firstOrNull { it.offer.id == offerId } ?: return Observable.empty()
        return Observable.just(found)
    }

    /**
     * Replaces the whole list. Items missing from the new list are no longer found.
     */
    fun publishOffers(offers: List<OfferItem>) = offerItemsSubject.onNext(offers)
}
