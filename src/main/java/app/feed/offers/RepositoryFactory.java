/*
 * Builds a LocationRepository from an ApiService provider and an EvneTiaApi provider. Both
 * providers are resolved again on each get call. The constructor and create only keep the
 * providers; newInstance builds directly from objects that are already resolved.
 */
package app.feed.offers;

import app.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
    private final Provider serviceProvider;
    private final Provider locationsApiProvider;

    public RepositoryFactory(Provider serviceProvider, Provider locationsApiProvider) {
        this.serviceProvider = serviceProvider;
        this.locationsApiProvider = locationsApiProvider;
    }

    public static RepositoryFactory create(Provider serviceProvider,
        Provider locationsApiProvider) {
        return new RepositoryFactory(serviceProvider, locationsApiProvider);
    }

    /**
     * The service comes first and locationsApi second, matching the LocationRepository
     * constructor.
     */
    public static LocationRepository newInstance(ApiService service, EvneTiaApi locationsApi) {
        return new LocationRepository(service, locationsApi);
    }

    @Override
    public LocationRepository get() {
        // serviceProvider must supply an ApiService and locationsApiProvider a EvneTiaApi, or these
        // casts throw.
        return newInstance((ApiService) serviceProvider.get(), (EvneTiaApi) locationsApiProvider.get());
    }
}
