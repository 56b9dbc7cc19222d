package com.teldevo.feature.profile.admin;

import Ee.c_2;

import app.config2.IntentFactory;

import nf.a_2;

public final class AdminSettingsDestinationFactoryProvider implements c_2 {
    private final a_2 delegate;

    public AdminSettingsDestinationFactoryProvider(a_2 provider) {
        this.delegate = provider;
    }

    public static AdminSettingsDestinationFactoryProvider create(a_2 provider) {
        return new AdminSettingsDestinationFactoryProvider(provider);
    }

    /**
     * Usable without a provider when an IntentFactory is already at hand.
     */
    public static AdminSettingsDestinationFactory newDestinationFactory(IntentFactory intentFactory) {
        return new AdminSettingsDestinationFactory(intentFactory);
    }

    @Override
    public AdminSettingsDestinationFactory get() {
        return newDestinationFactory((IntentFactory) this.delegate.get());
    }
}
