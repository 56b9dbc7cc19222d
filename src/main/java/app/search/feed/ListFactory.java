/*
 * Creates a SearchCsatGate from a DataLoader, a CsatEligibility and a SearchPresenter. The
 * constructor only stores the three providers and asks them for nothing. Each get call resolves
 * all three again and returns a new gate.
 */
package app.search.feed;

import dagger.internal.Factory;

import app.config2.DataLoader;
import app.csat.CsatEligibility;

import ui.search.SearchPresenter;

public final class ListFactory implements Factory {
    /**
     * The fields are raw Providers, so nothing checks the element type until the casts in get run.
     */
    private final javax.inject.Provider dataLoaderProvider;

    private final javax.inject.Provider csatEligibilityProvider;

    private final javax.inject.Provider searchPresenterProvider;

    public ListFactory(javax.inject.Provider dataLoaderProvider, javax.inject.Provider csatEligibilityProvider, javax.inject.Provider searchPresenterProvider) {
        this.dataLoaderProvider = dataLoaderProvider;
        this.csatEligibilityProvider = csatEligibilityProvider;
        this.searchPresenterProvider = searchPresenterProvider;
    }

    public static ListFactory create(javax.inject.Provider dataLoaderProvider, javax.inject.Provider csatEligibilityProvider, javax.inject.Provider searchPresenterProvider) {
        return new ListFactory(dataLoaderProvider, csatEligibilityProvider, searchPresenterProvider);
    }

    public static SearchCsatGate newInstance(DataLoader configurationLoader, CsatEligibility csatEligibility, SearchPresenter searchPresenter) {
        return new SearchCsatGate(configurationLoader, csatEligibility, searchPresenter);
    }

    @Override
    public SearchCsatGate get() {
        // Providers are read left to right in parameter order: loader, eligibility, then
        // presenter.
        return newInstance((DataLoader)dataLoaderProvider.get(), (CsatEligibility)csatEligibilityProvider.get(), (SearchPresenter)searchPresenterProvider.get());
    }
}
