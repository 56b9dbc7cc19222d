/*
 * Dagger factory creating a new AbTestsPreferences on each get() from the KeyValueStore its single
 * provider supplies.
 */
package app.di;

import app.storage.KeyValueStore;
import javax.inject.Provider;

public final class LocaleFactory implements dagger.internal.Factory {
    private final Provider provider;

    public LocaleFactory(Provider provider) {
        this.provider = provider;
    }

    public static LocaleFactory of(Provider provider) {
        return new LocaleFactory(provider);
    }

    public static AbTestsPreferences newInstance(KeyValueStore keyValueStore) {
        return new AbTestsPreferences(keyValueStore);
    }

    @Override // javax.inject.Provider
    public AbTestsPreferences get() {
        // The store is requested on every call; a provider of another type fails here with
        // ClassCastException.
        return newInstance((KeyValueStore) this.provider.get());
    }
}
