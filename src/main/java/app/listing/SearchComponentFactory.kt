/*
 * Builds an OfferLoader by calling each provider lambda for a new collaborator and handing all of
 * them, with the config and the session environment, to LoaderCache.getOrCreateHandler. Every call
 * to create runs every provider again, so each call constructs new instances. Only the
 * search-details query source depends on the config: MOCK mode backs ChunkedOfferApi with
 * ComponentHolderA, and any other mode backs it with SearchDetailsFetcher.
 */
package app.listing

import app.environment2.SessionEnvironmentProvider
import app.booking.guests.JmGuestsApi
import app.booking.guests.GuestFormFetcher as JmGuestsApiImpl
import app.listing.LoaderOfferConfig as OfferConfig
import app.offer.units.SearchItemProvider
import app.offer.units.UnitsFetcher
import app.payment.NonApplePayFilter
import app.query.ChunkedOfferApi
import app.query.QueryRunner
import app.query.SearchDetailsFetcher
import booking.status.BookingApi
import booking.status.BookingStatusPoller
import booking.status.JmPriceDetailsRepository
import booking.status.ValidatingPriceDetailsSource
import network.ReviewsListFetcher
import network.SuspendingFetcher
import offer.details.OfferDetailsFetcher
import offer.details.RemoteSearchService
import offer.mock.ComponentHolderA

class SearchComponentFactory(
    val config: OfferConfig,
    private val envHandle: SessionEnvironmentProvider,
) {
    private var paramsProvider: () -> OfferCache = {
        InMemoryOfferCache()
    }
    private var apiProvider: () -> QueryRunner = {
        if (config.mode == EnvironmentType.MOCK) {
            ChunkedOfferApi(ComponentHolderA())
        } else {
            ChunkedOfferApi(SearchDetailsFetcher())
        }
    }
    private var resultMapperProvider: () -> RemoteSearchService = {
        OfferDetailsFetcher()
    }
    /**
     * The BookingApi is a ValidatingPriceDetailsSource over a BookingStatusPoller of
     * JmPriceDetailsRepository, with a payment-option validator passed in.
     */
    private var repositoryProvider: () -> BookingApi = {
        ValidatingPriceDetailsSource(
            actual = BookingStatusPoller(JmPriceDetailsRepository()),
            jmPaymentOptionValidator = NonApplePayFilter()
        )
    }
    private var stateProvider: () -> JmGuestsApi = {
        JmGuestsApiImpl()
    }
    private var filterProvider: () -> SuspendingFetcher = {
        ReviewsListFetcher()
    }
    private var sortProvider: () -> SearchItemProvider = {
        UnitsFetcher()
    }

    fun create(): OfferLoader {
        val partsCache = LoaderCache
        return partsCache.getOrCreateHandler(
            config = config,
            repository = paramsProvider(),
            searchDetailsApi = apiProvider(),
            offerDetailsApi = resultMapperProvider(),
            jmDetailsApi = repositoryProvider(),
            guestsApi = stateProvider(),
            reviewsApi = filterProvider(),
            unitsApi = sortProvider(),
            envHandle = envHandle
        )
    }
}
