package app.guests;

import app.di.AnalyticsSink;

import app.format.EnvironmentSettings;

import app.config2.DataLoader;

import app.state2.SearchStateHolder;

import app.config2.SearchService2;

/**
 * Each setter writes a fragment field whose name differs from the setter and its argument type, so
 * follow the assignment, not the name.
 */
public abstract class ComponentInjector {
    public static void setAnalytics(GuestsFragment2 guestsFragment, AnalyticsSink analyticsSink) {
        guestsFragment.analyticsSink = analyticsSink;
    }

    public static void setSearchFilters(GuestsFragment2 guestsFragment, EnvironmentSettings environmentSettings) {
        guestsFragment.analytics = environmentSettings;
    }

    public static void setSearchResults(GuestsFragment2 guestsFragment, DataLoader dataLoader) {
        guestsFragment.imageLoader = dataLoader;
    }

    public static void setTracker(GuestsFragment2 guestsFragment, SearchStateHolder searchStateHolder) {
        guestsFragment.viewModelFactory = searchStateHolder;
    }

    public static void setPresenter(GuestsFragment2 guestsFragment, SearchService2 searchService2) {
        guestsFragment.navigator = searchService2;
    }
}
