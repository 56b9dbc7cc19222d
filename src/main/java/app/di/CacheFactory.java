/*
 * Dagger factory whose get() obtains an EnvironmentProvider and passes it to
 * EnvironmentFactory.Companion.createEnvironmentInfo to produce a ClickIdGenerator.
 */
package app.di;

import app.environment2.ClickIdGenerator;
import javax.inject.Provider;

public final class CacheFactory implements dagger.internal.Factory {
    private final Provider provider;

    public CacheFactory(Provider provider) {
        this.provider = provider;
    }

    public static CacheFactory of(Provider provider) {
        return new CacheFactory(provider);
    }

    public static ClickIdGenerator newInstance(EnvironmentProvider environmentProvider) {
        // The helper's result is cast to ClickIdGenerator and null-checked, so a null from it
        // fails here with NullPointerException instead of reaching the injection site.
        return (ClickIdGenerator) dagger.internal.Preconditions.checkNotNull(EnvironmentFactory.Companion.createEnvironmentInfo(environmentProvider));
    }

    @Override // javax.inject.Provider
    public ClickIdGenerator get() {
        return newInstance((EnvironmentProvider) this.provider.get());
    }
}
