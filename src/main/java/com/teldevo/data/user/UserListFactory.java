/*
 * Supplies an ItemSource built over a SearchHistory. get() obtains the SearchHistory from its
 * provider and passes it through provide to DataModule.createSearchHistoryProvider, and
 * Preconditions.checkNotNull throws if the module returns null.
 */
package com.teldevo.data.user;

import app.contracts.ItemSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserListFactory implements Factory {

    private final DataModule module;
    private final Provider<SearchHistory> searchHistoryProvider;

    public UserListFactory(DataModule module, Provider<SearchHistory> searchHistoryProvider) {
        this.module = module;
        this.searchHistoryProvider = searchHistoryProvider;
    }

    @Override
    public ItemSource get() {
        // The SearchHistory provider is queried on every get(), so whether instances are shared
        // depends on how that provider is scoped.
        return provide(module, searchHistoryProvider.get());
    }

    public static UserListFactory create(DataModule module, Provider<SearchHistory> searchHistoryProvider) {
        return new UserListFactory(module, searchHistoryProvider);
    }

    public static ItemSource provide(DataModule module, SearchHistory searchHistory) {
        return Preconditions.checkNotNull(module.createSearchHistoryProvider(searchHistory));
    }

}
