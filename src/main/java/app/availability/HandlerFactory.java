/*
 * Builds the availability source as an AvailabilityCalendarRepository over the given ApiService
 * and UnavailableOfferCache, a new one per call.
 */
package app.availability;

import app.network.ApiService;

import app.offer.price.UnavailableOfferCache;

public class HandlerFactory {

    public AvailabilitySource createHandler(
            ApiService mainApi, UnavailableOfferCache unavailableOfferCache) {
        return new AvailabilityCalendarRepository(mainApi, unavailableOfferCache);
    }
}
