/*
 * Builds the three details loaders: a DetailsLoaderImpl over SearchService2, and a
 * SearchDetailsPoller set up with the app's price polling interval and request cap. The third, a
 * SearchOfferRefresher, combines the offers, details and data loaders.
 */
package app.offers.details;

import app.di.AppConfig;
import app.config2.DataLoader;
import app.config2.SearchService2;

public class DetailsModule {
    DetailsLoader createDetailsLoader(SearchService2 service) {
        return new DetailsLoaderImpl(service);
    }

    OfferDetailsLoader createOfferLoader(OffersLoader offersLoader, DetailsLoader detailsLoader, DataLoader dataLoader) {
        return new SearchOfferRefresher(offersLoader, detailsLoader, dataLoader);
    }

    OffersLoader createOffersLoader(AppConfig options, DetailsLoader loader) {
        return new SearchDetailsPoller(loader, options.getPricePollingIntervalMillis(), options.getPricePollingMaxRequestCount());
    }
}
