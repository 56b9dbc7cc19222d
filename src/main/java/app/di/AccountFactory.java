/*
 * Dagger factory that builds a new CountrySaver on each get(), taking its RegionPreferences from
 * the single wrapped provider.
 */
package app.di;

import javax.inject.Provider;

public final class AccountFactory implements dagger.internal.Factory {
    private final Provider provider;

    public AccountFactory(Provider provider) {
        this.provider = provider;
    }

    public static AccountFactory of(Provider provider) {
        return new AccountFactory(provider);
    }

    public static CountrySaver newInstance(RegionPreferences regionPreferences) {
        return new CountrySaver(regionPreferences);
    }

    @Override // javax.inject.Provider
    public CountrySaver get() {
        // Raw provider cast: a wrongly bound type fails only here, with ClassCastException.
        return newInstance((RegionPreferences) this.provider.get());
    }
}
