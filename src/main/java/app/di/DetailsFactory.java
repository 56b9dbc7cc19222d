/*
 * Dagger factory that builds a new EnvironmentFetcher on every get() from three positional
 * providers: EnvironmentProvider, HtmlErrorHandler and IoCoroutineDispatcher. The constructor only
 * stores them, and nothing is resolved until get().
 */
package app.di;

import app.coroutines.IoCoroutineDispatcher;
import app.errors.HtmlErrorHandler;
import javax.inject.Provider;

public final class DetailsFactory implements dagger.internal.Factory {
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;

    public DetailsFactory(Provider provider, Provider provider2, Provider provider3) {
        this.providerA = provider;
        this.providerB = provider2;
        this.providerC = provider3;
    }

    public static DetailsFactory of(Provider provider, Provider provider2, Provider provider3) {
        return new DetailsFactory(provider, provider2, provider3);
    }

    public static EnvironmentFetcher newInstance(EnvironmentProvider environmentProvider, HtmlErrorHandler htmlErrorHandler, IoCoroutineDispatcher ioCoroutineDispatcher) {
        return new EnvironmentFetcher(environmentProvider, htmlErrorHandler, ioCoroutineDispatcher);
    }

    @Override // javax.inject.Provider
    public EnvironmentFetcher get() {
        // Providers A, B and C map to the three newInstance parameters in order; a mismatched
        // order at construction fails only here, as a ClassCastException.
        return newInstance((EnvironmentProvider) this.providerA.get(), (HtmlErrorHandler) this.providerB.get(), (IoCoroutineDispatcher) this.providerC.get());
    }
}
