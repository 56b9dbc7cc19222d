/*
 * Dagger factory that builds a new ConsentFacadeFactory from an EnvironmentProvider on each get.
 * Its output type is the first dependency ProviderFactoryA needs to build a ConsentFacadeHandler.
 */
package app.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.EnvironmentProvider;

public final class ProviderFactoryC implements Factory {
    private final Provider environmentProviderProvider;

    public ProviderFactoryC(Provider environmentProviderProvider) {
        this.environmentProviderProvider = environmentProviderProvider;
    }

    public static ProviderFactoryC create(Provider environmentProviderProvider) {
        return new ProviderFactoryC(environmentProviderProvider);
    }

    public static ConsentFacadeFactory createInstance(EnvironmentProvider environmentProvider) {
        return new ConsentFacadeFactory(environmentProvider);
    }

    @Override
    public ConsentFacadeFactory get() {
        // The single provider is read and cast on every call, so a wrongly bound provider fails
        // here.
        return createInstance((EnvironmentProvider) this.environmentProviderProvider.get());
    }
}
