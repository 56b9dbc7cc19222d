package com.teldevo.data.user;

import offers.OfferApi;

import core.DataStore;

import app.config2.DataLoader;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.search2.SearchApi;

/**
 * Injection factory for WishListRepository, built by DataModule.createWishList.
 */
public final class WishListFactory implements Factory {

    private final DataModule module;
    /**
     * Supplies the DataLoader, the first argument to createWishList.
     */
    private final Provider<DataLoader> searchProvider;
    private final Provider<OfferApi> offerProvider;
    /**
     * Despite its name, this supplies the SearchApi, the third argument to createWishList.
     */
    private final Provider<SearchApi> analyticsProvider;
    private final Provider<DataStore> storeProvider;

    public WishListFactory(
            DataModule module,
            Provider<DataLoader> searchProvider,
            Provider<OfferApi> offerProvider,
            Provider<SearchApi> analyticsProvider,
            Provider<DataStore> storeProvider
    ) {
        this.module = module;
        this.searchProvider = searchProvider;
        this.offerProvider = offerProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public WishListRepository get() {
        // Arguments follow the parameter order of provide. All four types differ, so a swap fails
        // to compile.
        return provide(
            module,
            searchProvider.get(),
            offerProvider.get(),
            analyticsProvider.get(),
            storeProvider.get()
        );
    }

    public static WishListFactory create(
        DataModule module,
        Provider<DataLoader> searchProvider,
        Provider<OfferApi> offerProvider,
        Provider<SearchApi> analyticsProvider,
        Provider<DataStore> storeProvider
    ) {
        return new WishListFactory(
            module,
            searchProvider,
            offerProvider,
            analyticsProvider,
            storeProvider
        );
    }

    public static WishListRepository provide(
            DataModule module,
            DataLoader searchLoader,
            OfferApi offerApi,
            SearchApi searchApi,
            DataStore store
    ) {
        return Preconditions.checkNotNull(module.createWishList(searchLoader, offerApi, searchApi, store));
    }

}
