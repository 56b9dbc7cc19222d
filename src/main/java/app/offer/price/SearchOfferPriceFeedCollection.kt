/*
 * Serves per-offer price feeds for a SearchService, rebuilding all of them whenever its status
 * stream reports a live search. It holds one PerOfferPriceFeedRegistry over a SearchResultsFeed at
 * a time and forwards every collection call to it. A caller that subscribed before a rebuild keeps
 * receiving from the replaced registry until it asks again.
 */
package app.offer.price

import app.config2.DataLoader
import app.config2.OrderService
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.search.SearchService
import com.teldevo.shared.common.search.SearchStatus
import app.errors2.HtgErrorUtils
import io.reactivex.Observable
import app.search.feed.SearchResultsFeed

class SearchOfferPriceFeedCollection(
    private val searchService: SearchService,
    private val bookingWebService: OrderService,
    private val offerAvailabilityCache: UnavailableOfferCache,
    private val remoteConfig: DataLoader,
    private val offerPriceDetailsUpdater: PriceDetailsUpdater,
) : OfferPriceFeedCollection {
    /**
     * Created at construction so offers can be queried before the first live status; swapped by
     * recreateFeedOnLive.
     */
    private var feedCollection: OfferPriceFeedCollection = PerOfferPriceFeedRegistry(
        SearchResultsFeed(searchService),
        bookingWebService,
        remoteConfig,
        offerAvailabilityCache,
        offerPriceDetailsUpdater
    )

    init {
        subscribeToSearchStatus()
    }

    // Every time the search goes live, the per-offer feeds are rebuilt from scratch.
    private fun subscribeToSearchStatus() {
        // Subscribed from init; an error from the status stream is logged and terminates this
        // subscription, so later live statuses no longer trigger rebuilds.
        searchService.status.filter { isLiveStatus(it) }
            .subscribe({ recreateFeedOnLive(it) }) { logSearchError(it) }
    }

    private fun isLiveStatus(status: SearchStatus): Boolean {
        return status.isLive
    }

    private fun recreateFeedOnLive(status: SearchStatus) {
        // A fresh registry has no connections, so every offer id gets a new OfferPriceRepository
        // on its next call.
        feedCollection = PerOfferPriceFeedRegistry(
            SearchResultsFeed(searchService),
            bookingWebService,
            remoteConfig,
            offerAvailabilityCache,
            offerPriceDetailsUpdater
        )
    }

    private fun logSearchError(e: Throwable) {
        HtgErrorUtils.logThrowable(e, AppErrorCategory.price)
    }

    /**
     * The field is read on every call, so forwarding follows the latest rebuild.
     */
    override fun observeErrors(offerId: String): Observable<Throwable> {
        return feedCollection.observeErrors(offerId)
    }

    override fun observeOfferPrice(offerId: String): Observable<OfferPriceInfo> {
        return feedCollection.observeOfferPrice(offerId)
    }

    override fun refreshPriceDetails(offerId: String) {
        feedCollection.refreshPriceDetails(offerId)
    }

    override fun requestUpdatePrice(offerId: String) {
        feedCollection.requestUpdatePrice(offerId)
    }
}
