/*
 * Builds an OffersCombiner for dependency injection. get() pulls a DetailsLoader, an OffersLoader
 * and a DataLoader from its three providers, in that order, and passes them with the module to
 * provideService. provideService calls the module's createOffersCombiner and passes the result
 * through checkNotNullFromProvides, so a null from the module fails there instead of reaching
 * consumers.
 */
package app.booking.orders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config2.DataLoader;

import javax.inject.Provider;

import app.offers.details.DetailsLoader;
import app.offers.details.OffersLoader;

public final class ConfigProvider implements Factory {
    private final BookingOrdersFactory module;
    private final Provider detailsLoaderProvider;
    private final Provider offersLoaderProvider;
    private final Provider dataLoaderProvider;

    public ConfigProvider(BookingOrdersFactory module, Provider detailsLoaderProvider, Provider offersLoaderProvider, Provider dataLoaderProvider) {
        this.module = module;
        this.detailsLoaderProvider = detailsLoaderProvider;
        this.offersLoaderProvider = offersLoaderProvider;
        this.dataLoaderProvider = dataLoaderProvider;
    }

    public static ConfigProvider create(BookingOrdersFactory module, Provider detailsLoaderProvider, Provider offersLoaderProvider, Provider dataLoaderProvider) {
        return new ConfigProvider(module, detailsLoaderProvider, offersLoaderProvider, dataLoaderProvider);
    }

    /**
     * Static so callers holding their own loaders can get the same module call and null check
     * without creating a factory.
     */
    public static OffersCombiner provideService(BookingOrdersFactory module, DetailsLoader detailsLoader, OffersLoader offersLoader, DataLoader dataLoader) {
        return (OffersCombiner) Preconditions.checkNotNullFromProvides(module.createOffersCombiner(detailsLoader, offersLoader, dataLoader));
    }

    @Override
    public OffersCombiner get() {
        // Each call asks every provider anew, so whether the loaders are shared depends on how
        // those providers are scoped.
        return provideService(this.module, (DetailsLoader) this.detailsLoaderProvider.get(), (OffersLoader) this.offersLoaderProvider.get(), (DataLoader) this.dataLoaderProvider.get());
    }
}
