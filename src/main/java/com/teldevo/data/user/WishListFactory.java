/*
 * Supplies a WishListRepository for dependency injection from four dependencies: a DataLoader, an
 * ApiService, a SearchApi and a UserSession, each behind its own provider. create() and the
 * constructor only store the providers. get() resolves all four in field order and hands them to
 * the static provide, which calls DataModule.createWishList and throws through
 * Preconditions.checkNotNull if the result is null.
 */
package com.teldevo.data.user;

import app.network.ApiService;

import app.di.UserSession;

import app.config2.DataLoader;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.search2.SearchApi;

public final class WishListFactory implements Factory {

    private final DataModule module;
    /**
     * Resolves to the DataLoader that becomes the first argument to createWishList.
     */
    private final Provider<DataLoader> remoteConfigProvider;
    private final Provider<ApiService> mainApiProvider;
    /**
     * Supplies the SearchApi, the third argument to createWishList.
     */
    private final Provider<SearchApi> searchApiProvider;
    private final Provider<UserSession> userSessionProvider;

    public WishListFactory(
            DataModule module,
            Provider<DataLoader> remoteConfigProvider,
            Provider<ApiService> mainApiProvider,
            Provider<SearchApi> searchApiProvider,
            Provider<UserSession> userSessionProvider
    ) {
        this.module = module;
        this.remoteConfigProvider = remoteConfigProvider;
        this.mainApiProvider = mainApiProvider;
        this.searchApiProvider = searchApiProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public WishListRepository get() {
        // Every call resolves all four providers again and builds through the module, and no
        // repository is cached in this class.
        return provide(
            module,
            remoteConfigProvider.get(),
            mainApiProvider.get(),
            searchApiProvider.get(),
            userSessionProvider.get()
        );
    }

    public static WishListFactory create(
        DataModule module,
        Provider<DataLoader> remoteConfigProvider,
        Provider<ApiService> mainApiProvider,
        Provider<SearchApi> searchApiProvider,
        Provider<UserSession> userSessionProvider
    ) {
        return new WishListFactory(
            module,
            remoteConfigProvider,
            mainApiProvider,
            searchApiProvider,
            userSessionProvider
        );
    }

    public static WishListRepository provide(
            DataModule module,
            DataLoader remoteConfig,
            ApiService mainApi,
            SearchApi searchApi,
            UserSession userSession
    ) {
        // Argument order must match createWishList: DataLoader, ApiService, SearchApi,
        // UserSession.
        return Preconditions.checkNotNull(module.createWishList(remoteConfig, mainApi, searchApi, userSession));
    }

}
