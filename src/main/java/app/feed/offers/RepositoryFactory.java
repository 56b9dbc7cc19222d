package app.feed.offers;

import app.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new LocationRepository on every get call from the two providers' current values.
 */
public final class RepositoryFactory implements Factory {
    private final Provider serviceProvider;
    private final Provider storeProvider;

    public RepositoryFactory(Provider serviceProvider, Provider storeProvider) {
        this.serviceProvider = serviceProvider;
        this.storeProvider = storeProvider;
    }

    public static RepositoryFactory create(Provider serviceProvider,
        Provider storeProvider) {
        return new RepositoryFactory(serviceProvider, storeProvider);
    }

    public static LocationRepository newInstance(ApiService service, EvneTiaApi store) {
        return new LocationRepository(service, store);
    }

    @Override
    public LocationRepository get() {
        // serviceProvider must supply an ApiService and storeProvider a EvneTiaApi, or these
        // casts throw.
        return newInstance((ApiService) serviceProvider.get(), (EvneTiaApi) storeProvider.get());
    }
}
