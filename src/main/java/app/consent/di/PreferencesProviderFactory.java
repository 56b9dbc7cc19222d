package app.consent.di;

import Ee.c_2;

import app.config2.IntentFactory;

public final class PreferencesProviderFactory implements c_2 {
    private final nf.a_2 provider;

    public PreferencesProviderFactory(nf.a_2 provider) {
        this.provider = provider;
    }

    /**
     * Builds a new ConsentPreferencesFragmentFactory on every call. The provider must yield an
     * IntentFactory, or the cast throws.
     */
    @Override
    public ConsentPreferencesFragmentFactory get() {
        return newInstance((IntentFactory) provider.get());
    }

    public static PreferencesProviderFactory create(nf.a_2 provider) {
        return new PreferencesProviderFactory(provider);
    }

    public static ConsentPreferencesFragmentFactory newInstance(IntentFactory intentFactory) {
        return new ConsentPreferencesFragmentFactory(intentFactory);
    }
}
