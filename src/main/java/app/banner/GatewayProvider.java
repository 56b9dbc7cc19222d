/*
 * Dagger factory that builds a new ExternalVoucherFacadeFactory on each get call, passing it the
 * EnvironmentProvider that the wrapped provider yields at that moment.
 */
package app.banner;

import app.di.EnvironmentProvider;

public final class GatewayProvider implements dagger.internal.Factory {
    private final javax.inject.Provider provider;

    public GatewayProvider(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static GatewayProvider create(javax.inject.Provider provider) {
        return new GatewayProvider(provider);
    }

    public static ExternalVoucherFacadeFactory create(EnvironmentProvider environmentProvider) {
        return new ExternalVoucherFacadeFactory(environmentProvider);
    }

    @Override
    public ExternalVoucherFacadeFactory get() {
        // The raw provider is cast to EnvironmentProvider, so it must yield that type or a
        // ClassCastException is thrown here.
        return create((EnvironmentProvider)this.provider.get());
    }
}
