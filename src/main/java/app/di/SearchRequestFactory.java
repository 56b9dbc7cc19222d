/*
 * Dagger factory producing a new DistanceFormatter on every get(), configured with the
 * EnvironmentSettings its one provider supplies.
 */
package app.di;

import app.format.EnvironmentSettings;
import javax.inject.Provider;

public final class SearchRequestFactory implements dagger.internal.Factory {
    private final Provider provider;

    public SearchRequestFactory(Provider provider) {
        this.provider = provider;
    }

    public static SearchRequestFactory of(Provider provider) {
        return new SearchRequestFactory(provider);
    }

    public static DistanceFormatter newInstance(EnvironmentSettings environmentSettings) {
        return new DistanceFormatter(environmentSettings);
    }

    @Override // javax.inject.Provider
    public DistanceFormatter get() {
        // The settings are fetched on each call; a provider of another type throws
        // ClassCastException here.
        return newInstance((EnvironmentSettings) this.provider.get());
    }
}
