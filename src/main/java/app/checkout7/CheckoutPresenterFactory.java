package app.checkout7;

import dagger.internal.Factory;

import app.config2.IntentFactory;

import javax.inject.Provider;

/**
 * Every get() builds a new CheckoutScreenFactory, so callers never share one instance through this
 * class.
 */
public final class CheckoutPresenterFactory implements Factory {
    private final Provider appProvider;

    public CheckoutPresenterFactory(Provider appProvider) {
        this.appProvider = appProvider;
    }

    public static CheckoutPresenterFactory create(Provider appProvider) {
        return new CheckoutPresenterFactory(appProvider);
    }

    public static CheckoutScreenFactory createScreenFactory(IntentFactory intentFactory) {
        return new CheckoutScreenFactory(intentFactory);
    }

    @Override
    public CheckoutScreenFactory get() {
        // The cast throws at runtime if appProvider yields anything other than an IntentFactory.
        return createScreenFactory((IntentFactory) appProvider.get());
    }
}
