package app.feature.payment;

import Ee.c_2;

import N9.IntentFactory;

import nf.a_2;

/**
 * Each get() reads the source and builds a new PaymentMethodScreenFactory. The source must yield
 * an IntentFactory.
 */
public final class OfferProviderFactory implements c_2 {
    private final a_2 sourceProvider;

    public OfferProviderFactory(a_2 sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static OfferProviderFactory create(a_2 sourceProvider) {
        return new OfferProviderFactory(sourceProvider);
    }

    public static PaymentMethodScreenFactory newFactory(IntentFactory intentFactory) {
        return new PaymentMethodScreenFactory(intentFactory);
    }

    @Override
    public PaymentMethodScreenFactory get() {
        return newFactory((IntentFactory) this.sourceProvider.get());
    }
}
