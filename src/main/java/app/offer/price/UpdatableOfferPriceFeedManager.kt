/*
 * Provides per-offer price feeds whose offer data the caller pushes in through addOffer instead of
 * reading it from a search. Each offer id gets its own OfferItemUpdater, and an
 * OfferPriceRepository built over that updater is created on first use. Because both maps fill
 * lazily, addOffer and the observe or refresh calls may come in either order and still share one
 * updater per id.
 */
package app.offer.price

import app.config2.DataLoader
import app.config2.OrderService
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import io.reactivex.Observable
import app.search.feed.OfferItemPriceFeedImpl
import app.search.feed.OfferItemUpdater

class UpdatableOfferPriceFeedManager(
    private val bookingWebService: OrderService,
    private val remoteConfig: DataLoader,
    private val offerAvailabilityCache: UnavailableOfferCache,
    private val offerPriceDetailsUpdater: PriceDetailsUpdater,
) : MutableOfferPriceFeedCollection {
    /**
     * Repositories by offer id; nothing here removes entries.
     */
    private val offerFeeds: MutableMap<String, PriceFeedConnection> = HashMap()
    /**
     * Updaters by offer id, shared by addOffer and the repository for the same id.
     */
    private val offerItemFeeds: MutableMap<String, OfferItemUpdater> = HashMap()

    private fun createOfferPriceFeed(offerId: String): PriceFeedConnection {
        return offerFeeds[offerId] ?: run {
            OfferPriceRepository(
                getOfferItemUpdater(offerId),
                bookingWebService,
                offerAvailabilityCache,
                remoteConfig,
                offerPriceDetailsUpdater,
                offerId,
                TAG
            ).also { offerFeeds[offerId] = it }
        }
    }

    /**
     * Returns the stored updater or creates, stores and returns a new OfferItemPriceFeedImpl.
     */
    private fun getOfferItemUpdater(offerId: String): OfferItemUpdater {
        val offerItemFeed = offerItemFeeds[offerId]
        return offerItemFeed ?: run {
            val offerItemUpdater = OfferItemPriceFeedImpl()
            offerItemFeeds[offerId] = offerItemUpdater
            offerItemUpdater
        }
    }

    /**
     * Creates the updater if absent, so an item added before any observer is published into the
     * updater the repository is later built over.
     */
    override fun addOffer(offerItem: OfferItem) {
        getOfferItemUpdater(offerItem.getOfferId()).publish(offerItem)
    }

    override fun observeErrors(offerId: String): Observable<Throwable> {
        return createOfferPriceFeed(offerId).observeUpdates()
    }

    override fun observeOfferPrice(offerId: String): Observable<OfferPriceInfo> {
        return createOfferPriceFeed(offerId).observePrices()
    }

    override fun refreshPriceDetails(offerId: String) {
        createOfferPriceFeed(offerId).refreshPrices()
    }

    override fun requestUpdatePrice(offerId: String) {
        createOfferPriceFeed(offerId).requestUpdate()
    }

    companion object {
        private const val TAG = "UpdatableOfferPriceFeed"
    }
}
