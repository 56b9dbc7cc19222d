/*
 * Dagger factory that builds a LateOrderChecker from a config DataLoader. get pulls a loader from
 * the stored provider on each call and passes it to the static providesLateOrderChecker, so every
 * get returns a new checker. of is a static alternative to the constructor.
 */
package app.di.providers;

import app.config2.DataLoader;

public final class ProvidersModule_Companion_ProvidesLateOrderCheckerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider configDataLoaderProvider;

    public ProvidersModule_Companion_ProvidesLateOrderCheckerFactory(javax.inject.Provider provider) {
        this.configDataLoaderProvider = provider;
    }

    public static ProvidersModule_Companion_ProvidesLateOrderCheckerFactory of(javax.inject.Provider provider) {
        return new ProvidersModule_Companion_ProvidesLateOrderCheckerFactory(provider);
    }

    public static LateOrderChecker providesLateOrderChecker(DataLoader configDataLoader) {
        return new LateOrderChecker(configDataLoader);
    }

    @Override
    public LateOrderChecker get() {
        return providesLateOrderChecker((DataLoader) this.configDataLoaderProvider.get());
    }
}
