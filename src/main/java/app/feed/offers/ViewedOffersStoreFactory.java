package app.feed.offers;

import dagger.internal.Factory;

import app.config2.DataLoader;
import app.offers.details.DetailsLoader;
import app.offers.details.OffersLoader;

import com.teldevo.data.user.ViewedOffersHistory;

import javax.inject.Provider;

/**
 * Builds a new ViewedOffersStore on every get call and holds no instance.
 */
public final class ViewedOffersStoreFactory implements Factory {
    private final Provider viewedOffersProvider;
    private final Provider apiClientProvider;
    private final Provider searchParamsProvider;
    private final Provider storeDelegateProvider;

    public ViewedOffersStoreFactory(Provider viewedOffersProvider,
        Provider apiClientProvider, Provider searchParamsProvider,
        Provider storeDelegateProvider) {
        this.viewedOffersProvider = viewedOffersProvider;
        this.apiClientProvider = apiClientProvider;
        this.searchParamsProvider = searchParamsProvider;
        this.storeDelegateProvider = storeDelegateProvider;
    }

    public static ViewedOffersStoreFactory create(Provider viewedOffersProvider,
        Provider apiClientProvider, Provider searchParamsProvider,
        Provider storeDelegateProvider) {
        return new ViewedOffersStoreFactory(viewedOffersProvider, apiClientProvider, searchParamsProvider,
            storeDelegateProvider);
    }

    /**
     * Argument order follows the store constructor: history, details loader, offers loader, data
     * loader.
     */
    public static ViewedOffersStore newInstance(ViewedOffersHistory viewedOffersStorage,
        DetailsLoader searchDetails, OffersLoader searchDetailsPolling, DataLoader remoteConfig) {
        return new ViewedOffersStore(viewedOffersStorage, searchDetails, searchDetailsPolling, remoteConfig);
    }

    @Override
    public ViewedOffersStore get() {
        // Each provider value is cast to the type of its position. A provider wired to the wrong
        // slot fails here with a ClassCastException.
        return newInstance((ViewedOffersHistory) viewedOffersProvider.get(), (DetailsLoader) apiClientProvider.get(),
            (OffersLoader) searchParamsProvider.get(), (DataLoader) storeDelegateProvider.get());
    }
}
