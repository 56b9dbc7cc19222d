/*
 * Dagger factory creating a new PowerUserValue on each get() from the PowerUserCookies its
 * provider supplies.
 */
package app.di;

import javax.inject.Provider;

public final class UrlFactory implements dagger.internal.Factory {
    private final Provider provider;

    public UrlFactory(Provider provider) {
        this.provider = provider;
    }

    public static UrlFactory of(Provider provider) {
        return new UrlFactory(provider);
    }

    public static PowerUserValue newInstance(PowerUserCookies powerUserCookies) {
        return new PowerUserValue(powerUserCookies);
    }

    @Override // javax.inject.Provider
    public PowerUserValue get() {
        // A provider of another type fails here with ClassCastException.
        return newInstance((PowerUserCookies) this.provider.get());
    }
}
