/*
 * Dagger-style factory that builds a fresh CsatSheetScreenFactory on every get() call, from the
 * IntentFactory its single provider yields.
 */
package app.csat3;

import dagger.internal.Factory;

import app.config2.IntentFactory;

import javax.inject.Provider;

public final class CsatPresenterProvider implements Factory {

    private final Provider dependency;

    public CsatPresenterProvider(Provider dependency) {
        this.dependency = dependency;
    }

    public static CsatPresenterProvider create(Provider dependency) {
        return new CsatPresenterProvider(dependency);
    }

    public static CsatSheetScreenFactory provideScreenFactory(IntentFactory intentFactory) {
        return new CsatSheetScreenFactory(intentFactory);
    }

    @Override
    public CsatSheetScreenFactory get() {
        // The provider must yield an IntentFactory, otherwise the cast throws ClassCastException.
        return provideScreenFactory((IntentFactory) dependency.get());
    }
}
