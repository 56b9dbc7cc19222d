/*
 * Supplies a ViewedOffersHistory for dependency injection from a Context and an AppConfig, each
 * taken from its own provider. get() resolves both providers and hands them to the static provide,
 * which calls DataModule.createViewedOffersHistory and throws through Preconditions.checkNotNull
 * if the module returns null.
 */
package com.teldevo.data.user;

import app.di.AppConfig;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalStoreFactory implements Factory {

    private final DataModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppConfig> configProvider;

    public LocalStoreFactory(DataModule module, Provider<Context> contextProvider, Provider<AppConfig> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ViewedOffersHistory get() {
        // Providers are read in order, Context then AppConfig, on every call, and no instance is
        // kept in this class.
        return provide(module, contextProvider.get(), configProvider.get());
    }

    public static LocalStoreFactory create(DataModule module, Provider<Context> contextProvider, Provider<AppConfig> configProvider) {
        return new LocalStoreFactory(module, contextProvider, configProvider);
    }

    public static ViewedOffersHistory provide(DataModule module, Context context, AppConfig config) {
        return Preconditions.checkNotNull(module.createViewedOffersHistory(context, config));
    }

}
