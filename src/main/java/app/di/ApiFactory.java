/*
 * Dagger factory that constructs a new RegionPreferences on every get(), reading the UserSettings
 * it needs from one injected provider.
 */
package app.di;

import app.storage.UserSettings;
import javax.inject.Provider;

public final class ApiFactory implements dagger.internal.Factory {
    private final Provider provider;

    public ApiFactory(Provider provider) {
        this.provider = provider;
    }

    public static ApiFactory of(Provider provider) {
        return new ApiFactory(provider);
    }

    public static RegionPreferences newInstance(UserSettings userSettings) {
        return new RegionPreferences(userSettings);
    }

    @Override // javax.inject.Provider
    public RegionPreferences get() {
        // Resolves the dependency on each call; a provider bound to another type throws
        // ClassCastException here.
        return newInstance((UserSettings) this.provider.get());
    }
}
