/*
 * Builds an OffersCollectorFactory from six injected dependencies, following the Dagger factory
 * pattern. The constructor and create only store the providers. Each get call resolves every
 * provider, casts each value to the type the constructor expects and hands all six to newInstance.
 * Callers that already hold the six resolved objects can call newInstance directly and skip the
 * providers.
 */
package app.feed.offers;

import dagger.internal.Factory;

import app.config2.DataLoader;
import app.config2.OrderService;
import app.offer.price.PriceDetailsUpdater;
import app.offer.price.UnavailableOfferCache;
import app.offers.details.DetailsLoader;
import app.offers.details.OffersLoader;

import javax.inject.Provider;

public final class FeedUseCaseFactory implements Factory {
    /**
     * The providers are raw, so nothing checks their types until the casts in get run.
     */
    private final Provider searchDetailsProvider;
    private final Provider searchDetailsPollingProvider;
    private final Provider bookingWebServiceProvider;
    private final Provider remoteConfigProvider;
    private final Provider offerAvailabilityCacheProvider;
    private final Provider offerPriceDetailsUpdaterProvider;

    public FeedUseCaseFactory(Provider searchDetailsProvider, Provider searchDetailsPollingProvider, Provider bookingWebServiceProvider, Provider remoteConfigProvider, Provider offerAvailabilityCacheProvider, Provider offerPriceDetailsUpdaterProvider) {
        this.searchDetailsProvider = searchDetailsProvider;
        this.searchDetailsPollingProvider = searchDetailsPollingProvider;
        this.bookingWebServiceProvider = bookingWebServiceProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.offerAvailabilityCacheProvider = offerAvailabilityCacheProvider;
        this.offerPriceDetailsUpdaterProvider = offerPriceDetailsUpdaterProvider;
    }

    public static FeedUseCaseFactory create(Provider searchDetailsProvider, Provider searchDetailsPollingProvider, Provider bookingWebServiceProvider, Provider remoteConfigProvider, Provider offerAvailabilityCacheProvider, Provider offerPriceDetailsUpdaterProvider) {
        return new FeedUseCaseFactory(searchDetailsProvider, searchDetailsPollingProvider, bookingWebServiceProvider, remoteConfigProvider, offerAvailabilityCacheProvider, offerPriceDetailsUpdaterProvider);
    }

    /**
     * The arguments are passed by position, so their order must match the OffersCollectorFactory
     * constructor exactly.
     */
    public static OffersCollectorFactory newInstance(DetailsLoader searchDetails, OffersLoader searchDetailsPolling, OrderService bookingWebService, DataLoader remoteConfig, UnavailableOfferCache offerAvailabilityCache, PriceDetailsUpdater offerPriceDetailsUpdater) {
        return new OffersCollectorFactory(searchDetails, searchDetailsPolling, bookingWebService, remoteConfig, offerAvailabilityCache, offerPriceDetailsUpdater);
    }

    @Override
    public OffersCollectorFactory get() {
        // The providers are resolved left to right on every call, and a value of the wrong type
        // throws ClassCastException here. Whether two calls share dependency objects depends on
        // how each provider is scoped.
        return newInstance((DetailsLoader) searchDetailsProvider.get(), (OffersLoader) searchDetailsPollingProvider.get(), (OrderService) bookingWebServiceProvider.get(), (DataLoader) remoteConfigProvider.get(), (UnavailableOfferCache) offerAvailabilityCacheProvider.get(), (PriceDetailsUpdater) offerPriceDetailsUpdaterProvider.get());
    }
}
