/*
 * Keeps the latest OfferPriceInfo for each offer id and re-emits every update on priceChanges.
 * Display text for a position comes from cached info when present, otherwise from the offer's own
 * price.
 */
package app.maplist

import com.teldevo.shared.common.model.offers.OfferPriceInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OfferPriceCache(private val mapListManager: MapListManager) {

    private val priceInfos: MutableMap<String?, OfferPriceInfo> = mutableMapOf()

    private val subject = PublishSubject.create<OfferPriceInfo>()

    val priceChanges: Observable<OfferPriceInfo> = subject

    fun updatePrice(price: OfferPriceInfo) {
        priceInfos[price.offerId] = price
        // Being a PublishSubject, it gives subscribers only updates made after they subscribe.
        subject.onNext(price)
    }

    fun clear() = priceInfos.clear()

    fun getPriceDisplay(position: Int): String {
        val offerItem = mapListManager.getOfferItemAt(position) ?: return ""
        val priceInfo = priceInfos[offerItem.searchFeedIndex.offerId]
        return if (priceInfo != null) {
            // An offer that is not loading and not available shows "", while a loading offer still
            // shows its display text.
            val unavailable = !priceInfo.isLoading && !priceInfo.isAvailable
            return if (unavailable) "" else priceInfo.display ?: ""
        } else offerItem.offer.price.info?.display ?: ""
    }
}
