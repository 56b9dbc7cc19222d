package app.payment2;

import Ee.c_2;

import app.config2.IntentFactory;

import nf.a_2;

/**
 * Returns a new PaymentScreenFactory on every get call, built with the IntentFactory the provider
 * supplies.
 */
public final class PresenterFactory implements c_2 {
    private final a_2 intentFactoryProvider;

    public PresenterFactory(a_2 intentFactoryProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static PresenterFactory create(a_2 intentFactoryProvider) {
        return new PresenterFactory(intentFactoryProvider);
    }

    public static PaymentScreenFactory newInstance(IntentFactory intentFactory) {
        return new PaymentScreenFactory(intentFactory);
    }

    @Override
    public PaymentScreenFactory get() {
        return newInstance((IntentFactory) intentFactoryProvider.get());
    }
}
