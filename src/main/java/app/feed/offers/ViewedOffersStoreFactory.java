/*
 * Builds a ViewedOffersStore from four providers: the viewed-offer history, a details loader, a
 * polling loader and remote config. Each get call resolves all four and constructs a new store.
 * Each store therefore carries its own offers list, subjects and OffersCollector, and any sharing
 * depends on how this factory's result is scoped.
 */
package app.feed.offers;

import dagger.internal.Factory;

import app.config2.DataLoader;
import app.offers.details.DetailsLoader;
import app.offers.details.OffersLoader;

import com.teldevo.data.user.ViewedOffersHistory;

import javax.inject.Provider;

public final class ViewedOffersStoreFactory implements Factory {
    /**
     * The providers are raw and are checked only by the casts in get.
     */
    private final Provider viewedOffersStorageProvider;
    private final Provider searchDetailsProvider;
    private final Provider searchDetailsPollingProvider;
    private final Provider remoteConfigProvider;

    public ViewedOffersStoreFactory(Provider viewedOffersStorageProvider,
        Provider searchDetailsProvider, Provider searchDetailsPollingProvider,
        Provider remoteConfigProvider) {
        this.viewedOffersStorageProvider = viewedOffersStorageProvider;
        this.searchDetailsProvider = searchDetailsProvider;
        this.searchDetailsPollingProvider = searchDetailsPollingProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static ViewedOffersStoreFactory create(Provider viewedOffersStorageProvider,
        Provider searchDetailsProvider, Provider searchDetailsPollingProvider,
        Provider remoteConfigProvider) {
        return new ViewedOffersStoreFactory(viewedOffersStorageProvider, searchDetailsProvider, searchDetailsPollingProvider,
            remoteConfigProvider);
    }

    /**
     * The arguments are passed by position, so their order must match the ViewedOffersStore
     * constructor; the last three go on to build the store's OffersCollector.
     */
    public static ViewedOffersStore newInstance(ViewedOffersHistory viewedOffersStorage,
        DetailsLoader searchDetails, OffersLoader searchDetailsPolling, DataLoader remoteConfig) {
        return new ViewedOffersStore(viewedOffersStorage, searchDetails, searchDetailsPolling, remoteConfig);
    }

    @Override
    public ViewedOffersStore get() {
        // Providers are resolved left to right, and a value of the wrong type throws
        // ClassCastException here.
        return newInstance((ViewedOffersHistory) viewedOffersStorageProvider.get(), (DetailsLoader) searchDetailsProvider.get(),
            (OffersLoader) searchDetailsPollingProvider.get(), (DataLoader) remoteConfigProvider.get());
    }
}
