package app.availability;

import app.network.MainApi;

import app.offer.price.UnavailableOfferCache;

public class HandlerFactory {

    /**
     * Every call builds a new AvailabilityCalendarRepository; nothing is cached here.
     */
    public AvailabilitySource createHandler(
            MainApi mainApi, UnavailableOfferCache unavailableOfferCache) {
        return new AvailabilityCalendarRepository(mainApi, unavailableOfferCache);
    }
}
