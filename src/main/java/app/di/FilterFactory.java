/*
 * Dagger factory that returns a new AbTestsEnvironmentListener per get(), constructed from the
 * AbTestsPreferences its provider yields.
 */
package app.di;

import javax.inject.Provider;

public final class FilterFactory implements dagger.internal.Factory {
    private final Provider provider;

    public FilterFactory(Provider provider) {
        this.provider = provider;
    }

    public static FilterFactory of(Provider provider) {
        return new FilterFactory(provider);
    }

    public static AbTestsEnvironmentListener newInstance(AbTestsPreferences abTestsPreferences) {
        return new AbTestsEnvironmentListener(abTestsPreferences);
    }

    @Override // javax.inject.Provider
    public AbTestsEnvironmentListener get() {
        // Fetches the preferences on each call; a provider of the wrong type throws
        // ClassCastException at this cast.
        return newInstance((AbTestsPreferences) this.provider.get());
    }
}
