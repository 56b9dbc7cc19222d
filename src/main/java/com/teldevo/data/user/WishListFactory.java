package com.teldevo.data.user;

import app.network.ApiService;

import app.di.UserSession;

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
    private final Provider<ApiService> offerProvider;
    /**
     * Despite its name, this supplies the SearchApi, the third argument to createWishList.
     */
    private final Provider<SearchApi> analyticsProvider;
    private final Provider<UserSession> storeProvider;

    public WishListFactory(
            DataModule module,
            Provider<DataLoader> searchProvider,
            Provider<ApiService> offerProvider,
            Provider<SearchApi> analyticsProvider,
            Provider<UserSession> storeProvider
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
        Provider<ApiService> offerProvider,
        Provider<SearchApi> analyticsProvider,
        Provider<UserSession> storeProvider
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
            ApiService offerApi,
            SearchApi searchApi,
            UserSession store
    ) {
        return Preconditions.checkNotNull(module.createWishList(searchLoader, offerApi, searchApi, store));
    }

}
