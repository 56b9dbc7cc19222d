/*
 * Dagger factory that builds a new ConsentPreferencesFragmentFactory on every get call from the
 * IntentFactory its provider yields.
 */
package app.consent.di;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.config2.IntentFactory;

public final class PreferencesProviderFactory implements Factory {
    private final Provider provider;

    public PreferencesProviderFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public ConsentPreferencesFragmentFactory get() {
        // Throws ClassCastException if the provider yields something other than an IntentFactory.
        return newInstance((IntentFactory) provider.get());
    }

    public static PreferencesProviderFactory create(Provider provider) {
        return new PreferencesProviderFactory(provider);
    }

    public static ConsentPreferencesFragmentFactory newInstance(IntentFactory intentFactory) {
        return new ConsentPreferencesFragmentFactory(intentFactory);
    }
}
