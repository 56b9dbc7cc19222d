/*
 * Dagger-style factory that hands out AvailabilitySource instances. get() reads both held
 * providers and passes their results, with the HandlerFactory, to provideHandler. provideHandler
 * asks the factory for a new repository and rejects a null result.
 */
package app.availability;

import app.network.ApiService;

import app.offer.price.UnavailableOfferCache;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandlerProvider implements Factory {

    /**
     * Module object whose createHandler builds each source; it is kept for the provider's
     * lifetime.
     */
    private final HandlerFactory factory;
    private final Provider apiServiceProvider;
    private final Provider unavailableOfferCacheProvider;

    public HandlerProvider(HandlerFactory factory, Provider apiServiceProvider, Provider unavailableOfferCacheProvider) {
        this.factory = factory;
        this.apiServiceProvider = apiServiceProvider;
        this.unavailableOfferCacheProvider = unavailableOfferCacheProvider;
    }

    /**
     * Static entry point equal to the constructor; the providers are stored, not called, so
     * nothing is resolved until get().
     */
    public static HandlerProvider create(HandlerFactory factory, Provider apiServiceProvider, Provider unavailableOfferCacheProvider) {
        return new HandlerProvider(factory, apiServiceProvider, unavailableOfferCacheProvider);
    }

    /**
     * Can be called without a HandlerProvider instance; checkNotNullFromProvides throws
     * NullPointerException if createHandler returned null.
     */
    public static AvailabilitySource provideHandler(
            HandlerFactory factory, ApiService mainApi, UnavailableOfferCache unavailableOfferCache) {
        // The result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(factory.createHandler(mainApi, unavailableOfferCache));
    }

    @Override
    public AvailabilitySource get() {
        // Each get() pulls fresh dependencies and builds a new handler; apiServiceProvider must yield ApiService
        // and unavailableOfferCacheProvider UnavailableOfferCache, or the cast throws.
        return provideHandler(factory, (ApiService) apiServiceProvider.get(), (UnavailableOfferCache) unavailableOfferCacheProvider.get());
    }
}
