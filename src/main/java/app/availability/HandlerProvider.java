package app.availability;

import app.network.ApiService;

import app.offer.price.UnavailableOfferCache;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandlerProvider implements Factory {

    private final HandlerFactory factory;
    private final Provider firstDependency;
    private final Provider secondDependency;

    public HandlerProvider(HandlerFactory factory, Provider firstDependency, Provider secondDependency) {
        this.factory = factory;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public static HandlerProvider create(HandlerFactory factory, Provider firstDependency, Provider secondDependency) {
        return new HandlerProvider(factory, firstDependency, secondDependency);
    }

    public static AvailabilitySource provideHandler(
            HandlerFactory factory, ApiService mainApi, UnavailableOfferCache unavailableOfferCache) {
        // The result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(factory.createHandler(mainApi, unavailableOfferCache));
    }

    @Override
    public AvailabilitySource get() {
        // Each get() pulls fresh dependencies and builds a new handler; first must yield ApiService
        // and second UnavailableOfferCache, or the cast throws.
        return provideHandler(factory, (ApiService) firstDependency.get(), (UnavailableOfferCache) secondDependency.get());
    }
}
