/*
 * Turns each search request into a list of offers whose prices update live. setResult pushes the
 * request into a subject. getResult collects that request's offers, publishes them to
 * OfferItemCache for the price registry to use, and then merges one price stream per offer. The
 * latest priced items are kept in offersById, and the full list is re-emitted on every price
 * update. A new request switches away from the streams of the previous one.
 */
package app.feed.offers

import app.config2.DataLoader
import app.config2.OffersListData
import app.config2.OffersListItem
import app.config2.OrderService
import app.config2.ResultHolder
import app.offer.price.PerOfferPriceFeedRegistry
import app.offer.price.PriceDetailsUpdater
import app.offer.price.UnavailableOfferCache
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class OfferFeedRepository(
    private val offersCollector: OffersCollector,
    bookingWebService: OrderService,
    remoteConfig: DataLoader,
    offerAvailabilityCache: UnavailableOfferCache,
    offerPriceDetailsUpdater: PriceDetailsUpdater,
) : ResultHolder {

    /**
     * This cache is passed to the price registry, so fetchOffers must publish to it before prices
     * can resolve.
     */
    private val offerItemCache = OfferItemCache()

    private val priceCollection: OfferPriceFeedCollection =
        PerOfferPriceFeedRegistry(offerItemCache, bookingWebService, remoteConfig, offerAvailabilityCache, offerPriceDetailsUpdater)

    /**
     * Replays the latest request to each new subscriber of getResult.
     */
    private val searchSubject: BehaviorSubject<OffersListData> = BehaviorSubject.create()
    /**
     * Keyed by offer id in first-arrival order. An update replaces the entry but keeps its
     * position.
     */
    private val offersById: LinkedHashMap<String, OffersListItem> = LinkedHashMap()

    /**
     * For example, with offers A and B, if B's price arrives first this emits [B], then [B, A]
     * when A's arrives, and [B, A] again with the new B on a later B update.
     */
    override fun getResult(): Observable<List<OffersListItem>> =
        searchSubject
            .distinctUntilChanged()
            .switchMap(::fetchOffers)
            .switchMap { offerItems ->
                offersById.clear()
                // The map is cleared when a new offer list arrives, so items from the earlier list
                // are dropped.
                val observables = observeOfferPrices(offerItems)
                Observable.merge(observables)
            }
            .flatMap { offer ->
                offersById[offer.offer.id] = offer
                Observable.just(offersById.values.toList())
            }

    override fun setResult(offersListData: OffersListData) {
        searchSubject.onNext(offersListData)
    }

    /**
     * The offer ids are cast to String, so an id of any other type throws.
     */
    private fun fetchOffers(feedData: OffersListData): Observable<List<OffersListItem>> {
        val searchParams = feedData.searchParams
        // at first we need to fetch offers to show on the feed
        val offers = feedData.offersIds.map { Offer(it as String) }

        return offersCollector
            .collectOffers(searchParams, offers)
            .doOnNext { feedItems ->
                offerItemCache.publishOffers(feedItems.map { OfferItem(it, false, feedData.searchParams, SearchFeedIndex(it.id)) })
            }
            .map { nextOffers -> buildFeedItems(feedData, nextOffers) }
    }

    /**
     * Items start with no priceInfo. Prices are attached later in observeOfferPrices.
     */
    private fun buildFeedItems(feedData: OffersListData, offers: List<Offer>): List<OffersListItem> {
        return offers.map { OffersListItem(feedData.dataId, it, feedData.searchParams) }
    }

    /**
     * Each emission is a copy of the base item with the latest price, so earlier price values do
     * not build up.
     */
    private fun observeOfferPrices(feedItems: List<OffersListItem>): List<Observable<OffersListItem>> {
        return feedItems.map { item ->
            priceCollection.observeOfferPrice(item.offer.id)
                .map { priceInfo -> item.copy(priceInfo = priceInfo) }
        }
    }
}
