package app.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.EnvironmentProvider;

/**
 * Each get builds a new ConsentFacadeFactory from the current EnvironmentProvider.
 */
public final class ProviderFactoryC implements Factory {
    private final Provider provider;

    public ProviderFactoryC(Provider provider2) {
        this.provider = provider2;
    }

    public static ProviderFactoryC create(Provider provider2) {
        return new ProviderFactoryC(provider2);
    }

    public static ConsentFacadeFactory createInstance(EnvironmentProvider environmentProvider) {
        return new ConsentFacadeFactory(environmentProvider);
    }

    @Override
    public ConsentFacadeFactory get() {
        // A new instance is built per call, so any sharing depends on the caller.
        return createInstance((EnvironmentProvider) this.provider.get());
    }
}
