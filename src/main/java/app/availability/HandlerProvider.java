package app.availability;

import app.network.MainApi;

import app.offer.price.UnavailableOfferCache;

import Ee.c_2;

import Ee.e;

import nf.a_2;

public final class HandlerProvider implements c_2 {

    private final HandlerFactory factory;
    private final a_2 firstDependency;
    private final a_2 secondDependency;

    public HandlerProvider(HandlerFactory factory, a_2 firstDependency, a_2 secondDependency) {
        this.factory = factory;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public static HandlerProvider create(HandlerFactory factory, a_2 firstDependency, a_2 secondDependency) {
        return new HandlerProvider(factory, firstDependency, secondDependency);
    }

    public static AvailabilitySource provideHandler(
            HandlerFactory factory, MainApi mainApi, UnavailableOfferCache unavailableOfferCache) {
        // The result goes through e.e, and the cast restores the AvailabilitySource type.
        return (AvailabilitySource) e.e(factory.createHandler(mainApi, unavailableOfferCache));
    }

    @Override
    public AvailabilitySource get() {
        // Each get() pulls fresh dependencies and builds a new handler; first must yield MainApi
        // and second UnavailableOfferCache, or the cast throws.
        return provideHandler(factory, (MainApi) firstDependency.get(), (UnavailableOfferCache) secondDependency.get());
    }
}
