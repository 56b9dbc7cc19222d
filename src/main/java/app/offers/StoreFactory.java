/*
 * Dagger factory that produces a new OfferRequestFactory from the EnvironmentProvider its single
 * Provider resolves on each get call. The constructor and create only store that provider.
 */
package app.offers;

import dagger.internal.Factory;
import app.di.EnvironmentProvider;
import javax.inject.Provider;

public final class StoreFactory implements Factory {
    private final Provider environmentProviderProvider;

    public StoreFactory(Provider provider) {
        this.environmentProviderProvider = provider;
    }

    public static StoreFactory create(Provider provider) {
        return new StoreFactory(provider);
    }

    public static OfferRequestFactory newInstance(EnvironmentProvider environmentProvider) {
        return new OfferRequestFactory(environmentProvider);
    }

    @Override
    public OfferRequestFactory get() {
        return newInstance((EnvironmentProvider) this.environmentProviderProvider.get());
    }
}
