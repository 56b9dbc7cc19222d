/*
 * Builds a TopOffersRepository from three providers: the main API, the polling loader and remote
 * config. The constructor and create only store the providers. Each get call resolves all three
 * and constructs a new repository through newInstance.
 */
package app.feed.offers;

import dagger.internal.Factory;

import app.config2.DataLoader;
import app.network.ApiService;
import app.offers.details.OffersLoader;

import javax.inject.Provider;

public final class SearchUseCaseFactory implements Factory {
    private final Provider mainApiProvider;
    private final Provider searchDetailsPollingProvider;
    private final Provider remoteConfigProvider;

    public SearchUseCaseFactory(Provider mainApiProvider, Provider searchDetailsPollingProvider, Provider remoteConfigProvider) {
        this.mainApiProvider = mainApiProvider;
        this.searchDetailsPollingProvider = searchDetailsPollingProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static SearchUseCaseFactory create(Provider mainApiProvider, Provider searchDetailsPollingProvider, Provider remoteConfigProvider) {
        return new SearchUseCaseFactory(mainApiProvider, searchDetailsPollingProvider, remoteConfigProvider);
    }

    /**
     * The arguments are passed by position, so their order must follow the TopOffersRepository
     * constructor.
     */
    public static TopOffersRepository newInstance(ApiService mainApi, OffersLoader searchDetailsPolling, DataLoader remoteConfig) {
        return new TopOffersRepository(mainApi, searchDetailsPolling, remoteConfig);
    }

    @Override
    public TopOffersRepository get() {
        // The casts are the only type check on the raw providers, and a mismatched value throws
        // ClassCastException here.
        return newInstance((ApiService) mainApiProvider.get(), (OffersLoader) searchDetailsPollingProvider.get(), (DataLoader) remoteConfigProvider.get());
    }
}
