/*
 * Static member-injection setters for GuestsFragment2, each assigning a dependency straight into a
 * field, so those fields cannot be private. No setter checks for null or for an earlier value; a
 * second call overwrites the first.
 */
package app.guests;

import app.di.AnalyticsSink;

import app.format.EnvironmentSettings;

import app.config2.DataLoader;

import app.state2.SearchStateHolder;

import app.config2.SearchService2;

/**
 * Each setter writes one fragment field.
 */
public abstract class ComponentInjector {
    /**
     * The setters touch distinct fields, so the order in which they are called does not matter.
     */
    public static void setAnalyticsSink(GuestsFragment2 guestsFragment, AnalyticsSink analyticsSink) {
        guestsFragment.analyticsSink = analyticsSink;
    }

    public static void setEnvironmentSettings(GuestsFragment2 guestsFragment, EnvironmentSettings environmentSettings) {
        guestsFragment.environmentSettings = environmentSettings;
    }

    public static void setDataLoader(GuestsFragment2 guestsFragment, DataLoader dataLoader) {
        guestsFragment.dataLoader = dataLoader;
    }

    public static void setSearchStateHolder(GuestsFragment2 guestsFragment, SearchStateHolder searchStateHolder) {
        guestsFragment.searchStateHolder = searchStateHolder;
    }

    public static void setSearchService(GuestsFragment2 guestsFragment, SearchService2 searchService2) {
        guestsFragment.searchService = searchService2;
    }
}
