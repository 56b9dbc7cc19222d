/*
 * Dagger factory that builds a new UserRemovalHandler per get() from the EnvironmentProvider its
 * single provider yields.
 */
package app.di;

import javax.inject.Provider;

public final class SessionFactory implements dagger.internal.Factory {
    private final Provider provider;

    public SessionFactory(Provider provider) {
        this.provider = provider;
    }

    public static SessionFactory of(Provider provider) {
        return new SessionFactory(provider);
    }

    public static UserRemovalHandler newInstance(EnvironmentProvider environmentProvider) {
        return new UserRemovalHandler(environmentProvider);
    }

    @Override // javax.inject.Provider
    public UserRemovalHandler get() {
        // Raw provider: a value of any other type fails at this cast with ClassCastException.
        return newInstance((EnvironmentProvider) this.provider.get());
    }
}
