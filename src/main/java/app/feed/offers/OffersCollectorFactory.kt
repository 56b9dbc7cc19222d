/*
 * Builds a new OfferFeedRepository on each getResultHolder call and gives it a new OffersCollector
 * made from the same loaders and remote config. Because every holder gets its own collector, the
 * collector's counters, status subject and subscriptions are never shared between holders, and a
 * run in one holder cannot clear another's. The factory itself keeps only the injected
 * dependencies and holds no state of its own.
 */
package app.feed.offers

import app.config2.DataLoader
import app.config2.OrderService
import app.config2.ResultHolder
import app.config2.ResultHolderProvider
import app.offer.price.PriceDetailsUpdater
import app.offer.price.UnavailableOfferCache
import app.offers.details.DetailsLoader
import app.offers.details.OffersLoader

class OffersCollectorFactory(
    private val searchDetails: DetailsLoader,
    private val searchDetailsPolling: OffersLoader,
    private val bookingWebService: OrderService,
    private val remoteConfig: DataLoader,
    private val offerAvailabilityCache: UnavailableOfferCache,
    private val offerPriceDetailsUpdater: PriceDetailsUpdater
) : ResultHolderProvider {

    override fun getResultHolder(): ResultHolder =
        OfferFeedRepository(
            offersCollector = OffersCollector(
                searchDetails = searchDetails,
                searchDetailsPolling = searchDetailsPolling,
                remoteConfig = remoteConfig,
            ),
            bookingWebService = bookingWebService,
            remoteConfig = remoteConfig,
            offerAvailabilityCache = offerAvailabilityCache,
            offerPriceDetailsUpdater = offerPriceDetailsUpdater
        )
}
