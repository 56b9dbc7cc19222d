/*
 * Static helpers that a dependency-injection component calls to fill FiltersFragment's fields with
 * its collaborators once the fragment exists. The class holds only static members and is abstract,
 * so it cannot be instantiated directly. Because each field is written directly, those fields must
 * be visible from this package. Some field names do not match the types they hold; for example,
 * abTestsManager stores an AnalyticsSink and remoteConfig stores a DataLoader. When wiring a new
 * dependency, go by the parameter type.
 */
package app.filters;

import app.config2.DataLoader;
import app.config2.SearchService2;
import app.di.AnalyticsSink;
import app.di.EnvironmentProvider;
import app.format.EnvironmentSettings;
import app.format.SettingsFlags;
import app.tracking.Tracker;

import com.teldevo.ui.screens.filters.FiltersFragment;
import com.teldevo.ui.screens.filters.FiltersUiMapper;

import dagger.android.DispatchingAndroidInjector;

/**
 * Each setter assigns one FiltersFragment field with no checks, so a null argument is stored as it
 * is. Each setter writes a distinct field, so the order among them does not matter, but all must
 * run before the fragment reads those fields.
 */
public abstract class FiltersActivityInjector {
    public static void injectAbTestsManager(FiltersFragment filtersFragment, AnalyticsSink analyticsSink) {
        filtersFragment.abTestsManager = analyticsSink;
    }

    public static void injectAndroidInjector(FiltersFragment filtersFragment, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        filtersFragment.androidInjector = dispatchingAndroidInjector;
    }

    /**
     * appBuildInfo is a SettingsFlags, so through it the fragment gets the beta, release and debug
     * checks and the version string.
     */
    public static void injectAppBuildInfo(FiltersFragment filtersFragment, SettingsFlags settingsFlags) {
        filtersFragment.appBuildInfo = settingsFlags;
    }

    public static void injectEnvironmentProvider(FiltersFragment filtersFragment, EnvironmentProvider environmentProvider) {
        filtersFragment.environmentProvider = environmentProvider;
    }

    /**
     * featureFlags holds the same EnvironmentSettings type that LegalViewModel and
     * EnvironmentDateFormatProvider receive.
     */
    public static void injectFeatureFlags(FiltersFragment filtersFragment, EnvironmentSettings environmentSettings) {
        filtersFragment.featureFlags = environmentSettings;
    }

    public static void injectFilterScreenStateMapper(FiltersFragment filtersFragment, FiltersUiMapper filtersUiMapper) {
        filtersFragment.filterScreenStateMapper = filtersUiMapper;
    }

    public static void injectFiltersStorage(FiltersFragment filtersFragment, SearchSessionState searchSessionState) {
        filtersFragment.filtersStorage = searchSessionState;
    }

    public static void injectPillsFilterHandler(FiltersFragment filtersFragment, PillFilterMapper pillFilterMapper) {
        filtersFragment.pillsFilterHandler = pillFilterMapper;
    }

    public static void injectRemoteConfig(FiltersFragment filtersFragment, DataLoader dataLoader) {
        filtersFragment.remoteConfig = dataLoader;
    }

    public static void injectTracker(FiltersFragment filtersFragment, Tracker tracker) {
        filtersFragment.tracker = tracker;
    }

    public static void injectWebService(FiltersFragment filtersFragment, SearchService2 searchService2) {
        filtersFragment.webService = searchService2;
    }
}
