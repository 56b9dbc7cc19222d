/*
 * Supplies a SearchHistory for dependency injection from a Context and an AppConfig, each taken
 * from its own provider. get() resolves both and hands them to the static provide, which calls
 * DataModule.createSearchHistory and throws through Preconditions.checkNotNull if the module
 * returns null.
 */
package com.teldevo.data.user;

import app.di.AppConfig;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchHistoryFactory implements Factory {

    private final DataModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppConfig> configProvider;

    public SearchHistoryFactory(DataModule module, Provider<Context> contextProvider, Provider<AppConfig> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public SearchHistory get() {
        // Both providers are read again on each call, Context first, and nothing is cached here.
        return provide(module, contextProvider.get(), configProvider.get());
    }

    public static SearchHistoryFactory create(DataModule module, Provider<Context> contextProvider, Provider<AppConfig> configProvider) {
        return new SearchHistoryFactory(module, contextProvider, configProvider);
    }

    public static SearchHistory provide(DataModule module, Context context, AppConfig config) {
        return Preconditions.checkNotNull(module.createSearchHistory(context, config));
    }

}
