package app.checkout7;

import Ee.c_2;

import app.config2.IntentFactory;

import nf.a_2;

/**
 * Every get() builds a new CheckoutScreenFactory, so callers never share one instance through this
 * class.
 */
public final class CheckoutPresenterFactory implements c_2 {
    private final a_2 appProvider;

    public CheckoutPresenterFactory(a_2 appProvider) {
        this.appProvider = appProvider;
    }

    public static CheckoutPresenterFactory create(a_2 appProvider) {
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
