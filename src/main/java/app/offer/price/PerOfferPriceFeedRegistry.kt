/*
 * Keeps one price feed connection per offer id, all built over the same offer stream and services.
 * Each OfferPriceFeedCollection call is routed to that offer's connection, which is created lazily
 * on first use.
 */
package app.offer.price

import app.config2.DataLoader
import app.config2.OrderService
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import io.reactivex.Observable
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import app.search.feed.OfferStream

class PerOfferPriceFeedRegistry(
    private val offerItemFeed: OfferStream,
    private val bookingWebService: OrderService,
    private val remoteConfig: DataLoader,
    private val offerAvailabilityCache: UnavailableOfferCache,
    private val offerPriceDetailsUpdater: PriceDetailsUpdater
) : OfferPriceFeedCollection {
    /**
     * Keyed by offer id; nothing here removes entries, so a connection lives as long as this
     * registry.
     */
    private val feeds: MutableMap<String, PriceFeedConnection> = HashMap()

    /**
     * Returns the stored connection, or builds an OfferPriceRepository for the id, stores it and
     * returns it. So all four calls below, in any order, reach the same instance for a given id.
     */
    private fun getOrCreateFeed(offerId: String): PriceFeedConnection {
        return feeds[offerId] ?: run {
            OfferPriceRepository(
                offerItemFeed,
                bookingWebService,
                offerAvailabilityCache,
                remoteConfig,
                offerPriceDetailsUpdater,
                offerId,
                TAG
            ).also { feeds[offerId] = it }
        }
    }

    /**
     * Errors are read from the connection's observeUpdates stream.
     */
    override fun observeErrors(offerId: String): Observable<Throwable> {
        return getOrCreateFeed(offerId).observeUpdates()
    }

    override fun observeOfferPrice(offerId: String): Observable<OfferPriceInfo> {
        return getOrCreateFeed(offerId).observePrices()
    }

    override fun refreshPriceDetails(offerId: String) {
        getOrCreateFeed(offerId).refreshPrices()
    }

    override fun requestUpdatePrice(offerId: String) {
        getOrCreateFeed(offerId).requestUpdate()
    }

    companion object {
        private const val TAG = "OfferPriceFeed"
    }
}
