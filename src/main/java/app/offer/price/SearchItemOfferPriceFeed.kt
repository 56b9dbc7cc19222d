/*
 * Exposes a legacy search item feed as an OfferPriceFeedCollection whose per-offer feeds are
 * discarded and rebuilt each time the search reports a live status. One PerOfferPriceFeedRegistry,
 * reading the search through a SearchFeedRxAdapter, is current at a time, and every call is
 * forwarded to it. Streams obtained before a rebuild stay tied to the old registry, so callers
 * must ask again to reach the new one.
 */
package app.offer.price

import app.config2.DataLoader
import app.config2.OrderService
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.search.SearchItemFeedLegacy
import com.teldevo.shared.common.search.SearchStatus
import app.errors2.HtgErrorUtils
import io.reactivex.Observable
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import app.search.feed.SearchFeedRxAdapter

internal class SearchItemOfferPriceFeed(
    private val search: SearchItemFeedLegacy,
    private val bookingWebService: OrderService,
    private val offerAvailabilityCache: UnavailableOfferCache,
    private val remoteConfig: DataLoader,
    private val offerPriceDetailsUpdater: PriceDetailsUpdater
) : OfferPriceFeedCollection {
    /**
     * Built eagerly so calls work before any live status arrives; recreateFeedOnLive replaces it.
     */
    private var feedCollection: OfferPriceFeedCollection = PerOfferPriceFeedRegistry(
        SearchFeedRxAdapter(search),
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
        // Non-live statuses are dropped; an error on the status stream is logged and ends the
        // subscription, after which no further rebuilds occur.
        search.getStatus().filter { isLiveStatus(it) }
            .subscribe({ recreateFeedOnLive(it) }) { logSearchError(it) }
    }

    private fun isLiveStatus(status: SearchStatus): Boolean {
        return status.isLive
    }

    private fun recreateFeedOnLive(status: SearchStatus) {
        // The new registry starts with an empty map, so each offer's connection is recreated on
        // its next access.
        feedCollection = PerOfferPriceFeedRegistry(
            SearchFeedRxAdapter(search),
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
     * Each forwarder reads feedCollection at call time, reaching whichever registry is current
     * then.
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
