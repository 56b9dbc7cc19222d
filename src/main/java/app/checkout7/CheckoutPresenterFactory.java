/*
 * Produces a CheckoutScreenFactory from an IntentFactory taken from the stored provider. The
 * constructor and create only keep the provider, so get calls the provider's get and builds a new
 * screen factory on every call.
 */
package app.checkout7;

import dagger.internal.Factory;

import app.config2.IntentFactory;

import javax.inject.Provider;

public final class CheckoutPresenterFactory implements Factory {
    private final Provider intentFactoryProvider;

    public CheckoutPresenterFactory(Provider intentFactoryProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static CheckoutPresenterFactory create(Provider intentFactoryProvider) {
        return new CheckoutPresenterFactory(intentFactoryProvider);
    }

    /**
     * Shared construction step that get also routes through, so a change made here affects both
     * direct callers and get.
     */
    public static CheckoutScreenFactory createScreenFactory(IntentFactory intentFactory) {
        return new CheckoutScreenFactory(intentFactory);
    }

    @Override
    public CheckoutScreenFactory get() {
        // The cast throws at runtime if intentFactoryProvider yields anything other than an IntentFactory.
        return createScreenFactory((IntentFactory) intentFactoryProvider.get());
    }
}
