package app.csat3;

import Ee.c_2;

import app.config2.IntentFactory;

import nf.a_2;

public final class CsatPresenterProvider implements c_2 {

    private final a_2 dependency;

    public CsatPresenterProvider(a_2 dependency) {
        this.dependency = dependency;
    }

    public static CsatPresenterProvider create(a_2 dependency) {
        return new CsatPresenterProvider(dependency);
    }

    public static CsatSheetScreenFactory provideScreenFactory(IntentFactory intentFactory) {
        return new CsatSheetScreenFactory(intentFactory);
    }

    @Override
    public CsatSheetScreenFactory get() {
        // Every get() resolves the dependency anew and returns a new CsatSheetScreenFactory; it
        // must yield an IntentFactory.
        return provideScreenFactory((IntentFactory) dependency.get());
    }
}
