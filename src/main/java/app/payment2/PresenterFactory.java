/*
 * Builds a PaymentScreenFactory from an IntentFactory provider; each get call resolves the
 * provider and returns a new instance.
 */
package app.payment2;

import dagger.internal.Factory;

import app.config2.IntentFactory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
    private final Provider intentFactoryProvider;

    public PresenterFactory(Provider intentFactoryProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static PresenterFactory create(Provider intentFactoryProvider) {
        return new PresenterFactory(intentFactoryProvider);
    }

    /**
     * Direct construction for callers that already hold an IntentFactory.
     */
    public static PaymentScreenFactory newInstance(IntentFactory intentFactory) {
        return new PaymentScreenFactory(intentFactory);
    }

    @Override
    public PaymentScreenFactory get() {
        return newInstance((IntentFactory) intentFactoryProvider.get());
    }
}
