/*
 * Builds the booking-orders pipeline: an OffersCombiner around a new OffersCollector, and a
 * BookingOrdersRepository, exposed as FeedRepository, that uses a combiner. Pass the instance from
 * createOffersCombiner into createRepository so both share one collector.
 */
package app.booking.orders

import app.config2.DataLoader
import app.config2.OrderService
import app.di.UserSession
import app.feed.offers.OffersCollector
import app.offers.details.DetailsLoader
import app.offers.details.OffersLoader

class BookingOrdersFactory {

    fun createOffersCombiner(
        searchDetails: DetailsLoader,
        searchDetailsPolling: OffersLoader,
        remoteConfig: DataLoader
    ) = OffersCombiner(OffersCollector(searchDetails, searchDetailsPolling, remoteConfig))

    fun createRepository(
        webService: OrderService,
        combiner: OffersCombiner,
        userSession: UserSession,
        remoteConfig: DataLoader
    ): FeedRepository = BookingOrdersRepository(webService, combiner, userSession, remoteConfig)
}
