/*
 * Dagger factory producing a new LanguageChangeSaver per get(), built from the RegionPreferences
 * its one provider supplies.
 */
package app.di;

import javax.inject.Provider;

public final class ClientFactory implements dagger.internal.Factory {
    private final Provider provider;

    public ClientFactory(Provider provider) {
        this.provider = provider;
    }

    public static ClientFactory of(Provider provider) {
        return new ClientFactory(provider);
    }

    public static LanguageChangeSaver newInstance(RegionPreferences regionPreferences) {
        return new LanguageChangeSaver(regionPreferences);
    }

    @Override // javax.inject.Provider
    public LanguageChangeSaver get() {
        // A provider that yields another type fails here with ClassCastException, because the
        // field is a raw Provider.
        return newInstance((RegionPreferences) this.provider.get());
    }
}
