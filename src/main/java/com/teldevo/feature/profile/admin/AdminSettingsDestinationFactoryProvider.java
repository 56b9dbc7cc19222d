/*
 * Dagger factory that builds a new AdminSettingsDestinationFactory on each get call and resolves
 * its IntentFactory from the wrapped provider at that moment. The static helpers let callers build
 * the provider, or a destination factory, directly.
 */
package com.teldevo.feature.profile.admin;

import dagger.internal.Factory;

import app.config2.IntentFactory;

import javax.inject.Provider;

public final class AdminSettingsDestinationFactoryProvider implements Factory {
    private final Provider delegate;

    public AdminSettingsDestinationFactoryProvider(Provider provider) {
        this.delegate = provider;
    }

    public static AdminSettingsDestinationFactoryProvider create(Provider provider) {
        return new AdminSettingsDestinationFactoryProvider(provider);
    }

    public static AdminSettingsDestinationFactory newDestinationFactory(IntentFactory intentFactory) {
        return new AdminSettingsDestinationFactory(intentFactory);
    }

    @Override
    public AdminSettingsDestinationFactory get() {
        // The cast throws ClassCastException if the delegate returns anything other than an
        // IntentFactory.
        return newDestinationFactory((IntentFactory) this.delegate.get());
    }
}
