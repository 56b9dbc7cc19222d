/*
 * Supplies PaymentMethodScreenFactory instances: each get() takes an IntentFactory from
 * sourceProvider and builds a new PaymentMethodScreenFactory with it through newFactory, which
 * callers can also use directly.
 */
package app.feature.payment;

import dagger.internal.Factory;

import app.config2.IntentFactory;

import javax.inject.Provider;

public final class OfferProviderFactory implements Factory {
    private final Provider sourceProvider;

    public OfferProviderFactory(Provider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static OfferProviderFactory create(Provider sourceProvider) {
        return new OfferProviderFactory(sourceProvider);
    }

    public static PaymentMethodScreenFactory newFactory(IntentFactory intentFactory) {
        return new PaymentMethodScreenFactory(intentFactory);
    }

    @Override
    public PaymentMethodScreenFactory get() {
        // Nothing is cached, so every call yields a new instance.
        return newFactory((IntentFactory) this.sourceProvider.get());
    }
}
