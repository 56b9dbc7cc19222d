/*
 * Dagger factory that produces a new SearchFeedRequestFactory from the EnvironmentProvider its
 * single Provider resolves on each get call. The constructor and create only store that provider.
 */
package app.offers;

import dagger.internal.Factory;
import app.di.EnvironmentProvider;
import javax.inject.Provider;

public final class SettingsFactory implements Factory {
    private final Provider environmentProviderProvider;

    public SettingsFactory(Provider provider) {
        this.environmentProviderProvider = provider;
    }

    public static SettingsFactory create(Provider provider) {
        return new SettingsFactory(provider);
    }

    public static SearchFeedRequestFactory newInstance(EnvironmentProvider environmentProvider) {
        return new SearchFeedRequestFactory(environmentProvider);
    }

    @Override
    public SearchFeedRequestFactory get() {
        return newInstance((EnvironmentProvider) this.environmentProviderProvider.get());
    }
}
