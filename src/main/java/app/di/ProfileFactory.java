/*
 * Dagger factory that wraps an EnvironmentProvider source and builds a new RxEnvironmentRepository
 * around it on each get().
 */
package app.di;

import javax.inject.Provider;

public final class ProfileFactory implements dagger.internal.Factory {
    private final Provider provider;

    public ProfileFactory(Provider provider) {
        this.provider = provider;
    }

    public static ProfileFactory of(Provider provider) {
        return new ProfileFactory(provider);
    }

    public static RxEnvironmentRepository newInstance(EnvironmentProvider environmentProvider) {
        return new RxEnvironmentRepository(environmentProvider);
    }

    @Override // javax.inject.Provider
    public RxEnvironmentRepository get() {
        // A provider bound to another type fails with ClassCastException at this cast.
        return newInstance((EnvironmentProvider) this.provider.get());
    }
}
