package app.search.feed;

import Ee.c_2;

import app.config2.DataLoader;
import app.csat.CsatEligibility;

import ui.search.SearchPresenter;

/**
 * Builds a SearchCsatGate from the config loader, the CSAT eligibility check and the search
 * presenter.
 */
public final class ListFactory implements c_2 {
    private final nf.a_2 dataLoaderProvider;

    private final nf.a_2 csatEligibilityProvider;

    private final nf.a_2 searchPresenterProvider;

    public ListFactory(nf.a_2 dataLoaderProvider, nf.a_2 csatEligibilityProvider, nf.a_2 searchPresenterProvider) {
        this.dataLoaderProvider = dataLoaderProvider;
        this.csatEligibilityProvider = csatEligibilityProvider;
        this.searchPresenterProvider = searchPresenterProvider;
    }

    public static ListFactory create(nf.a_2 dataLoaderProvider, nf.a_2 csatEligibilityProvider, nf.a_2 searchPresenterProvider) {
        return new ListFactory(dataLoaderProvider, csatEligibilityProvider, searchPresenterProvider);
    }

    /**
     * Arguments are passed in the same order the SearchCsatGate constructor takes them.
     */
    public static SearchCsatGate newInstance(DataLoader configurationLoader, CsatEligibility csatEligibility, SearchPresenter searchPresenter) {
        return new SearchCsatGate(configurationLoader, csatEligibility, searchPresenter);
    }

    @Override
    public SearchCsatGate get() {
        // Resolves all three providers on each call, so every get() yields a new gate.
        return newInstance((DataLoader)dataLoaderProvider.get(), (CsatEligibility)csatEligibilityProvider.get(), (SearchPresenter)searchPresenterProvider.get());
    }
}
