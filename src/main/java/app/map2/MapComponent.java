/*
 * Builds MapViewModel instances for the map screen from fourteen stored providers plus two
 * arguments given for each creation. The constructor or create keeps the providers; each
 * createViewModel call resolves thirteen of them and passes those values, with the caller's
 * SearchDataViewModel and SavedStateHandle, to newMapScreen. It then injects a Tracker from the
 * fourteenth provider into the new view model through MembersInjector before returning it.
 * MapViewModelFactory wraps one instance and forwards its create calls here, so every view model
 * that factory produces goes through the same two steps: construction, then injection.
 */
package app.map2;

import app.config2.DataLoader;
import app.coroutines.IoCoroutineDispatcher;
import app.format.DateFormatters;
import app.args.CalendarResultArgs;
import app.args.ResultsDestination;
import app.args.SearchArgs;
import app.args.SearchFiltersNavigation;
import app.args.SearchNavigationArgs;
import app.di.AnalyticsSink;
import app.di.orders.SearchDataViewModel;
import app.listing2.SearchFeedPrefetcher;
import app.performance.PerformanceTracker;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.map.screen.MapViewModel;

import fragmentviewmodel.NetworkStateSource;

/**
 * Holds no state besides the providers, and every createViewModel call calls get on each of them
 * again. What a view model receives therefore depends on how each provider is scoped where it is
 * bound.
 */
public final class MapComponent {

    /**
     * The providers are raw javax.inject.Provider types, so createViewModel casts each get result
     * to its concrete type. A provider bound to the wrong type compiles and fails with
     * ClassCastException only when a view model is created.
     */
    private final javax.inject.Provider searchArgsProvider;
    private final javax.inject.Provider performanceTrackerProvider;
    private final javax.inject.Provider trackerProvider;
    private final javax.inject.Provider calendarResultArgsProvider;
    private final javax.inject.Provider dataLoaderProvider;
    private final javax.inject.Provider searchFiltersNavigationProvider;
    /**
     * Resolved separately from trackerProvider and used only for the member injection after
     * construction, never as a constructor argument.
     */
    private final javax.inject.Provider injectedTrackerProvider;
    private final javax.inject.Provider ioCoroutineDispatcherProvider;
    private final javax.inject.Provider resultsDestinationProvider;
    private final javax.inject.Provider networkStateSourceProvider;
    private final javax.inject.Provider dateFormattersProvider;
    private final javax.inject.Provider analyticsSinkProvider;
    private final javax.inject.Provider searchFeedPrefetcherProvider;
    private final javax.inject.Provider searchNavigationArgsProvider;

    /**
     * Parameters arrive in a different order from the field declarations and are assigned by name.
     * The order that matters is this parameter order, which create and every caller must follow
     * exactly; all fourteen share one raw type, so a swapped pair still compiles.
     */
    public MapComponent(javax.inject.Provider networkStateSourceProvider, javax.inject.Provider searchArgsProvider, javax.inject.Provider performanceTrackerProvider, javax.inject.Provider searchNavigationArgsProvider, javax.inject.Provider dataLoaderProvider, javax.inject.Provider dateFormattersProvider, javax.inject.Provider searchFeedPrefetcherProvider, javax.inject.Provider resultsDestinationProvider, javax.inject.Provider calendarResultArgsProvider, javax.inject.Provider searchFiltersNavigationProvider, javax.inject.Provider ioCoroutineDispatcherProvider, javax.inject.Provider analyticsSinkProvider, javax.inject.Provider trackerProvider, javax.inject.Provider injectedTrackerProvider) {
        this.networkStateSourceProvider = networkStateSourceProvider;
        this.searchArgsProvider = searchArgsProvider;
        this.performanceTrackerProvider = performanceTrackerProvider;
        this.searchNavigationArgsProvider = searchNavigationArgsProvider;
        this.dataLoaderProvider = dataLoaderProvider;
        this.dateFormattersProvider = dateFormattersProvider;
        this.searchFeedPrefetcherProvider = searchFeedPrefetcherProvider;
        this.resultsDestinationProvider = resultsDestinationProvider;
        this.calendarResultArgsProvider = calendarResultArgsProvider;
        this.searchFiltersNavigationProvider = searchFiltersNavigationProvider;
        this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
        this.analyticsSinkProvider = analyticsSinkProvider;
        this.trackerProvider = trackerProvider;
        this.injectedTrackerProvider = injectedTrackerProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor; it only forwards to it.
     */
    public static MapComponent create(javax.inject.Provider networkStateSourceProvider, javax.inject.Provider searchArgsProvider, javax.inject.Provider performanceTrackerProvider, javax.inject.Provider searchNavigationArgsProvider, javax.inject.Provider dataLoaderProvider, javax.inject.Provider dateFormattersProvider, javax.inject.Provider searchFeedPrefetcherProvider, javax.inject.Provider resultsDestinationProvider, javax.inject.Provider calendarResultArgsProvider, javax.inject.Provider searchFiltersNavigationProvider, javax.inject.Provider ioCoroutineDispatcherProvider, javax.inject.Provider analyticsSinkProvider, javax.inject.Provider trackerProvider, javax.inject.Provider injectedTrackerProvider) {
        return new MapComponent(networkStateSourceProvider, searchArgsProvider, performanceTrackerProvider, searchNavigationArgsProvider, dataLoaderProvider, dateFormattersProvider, searchFeedPrefetcherProvider, resultsDestinationProvider, calendarResultArgsProvider, searchFiltersNavigationProvider, ioCoroutineDispatcherProvider, analyticsSinkProvider, trackerProvider, injectedTrackerProvider);
    }

    /**
     * Takes already resolved values and passes them positionally to the MapViewModel constructor,
     * so a caller can build the view model without providers. No tracker is member-injected on
     * this path.
     */
    public static MapViewModel newMapScreen(NetworkStateSource networkStateSource, SearchArgs searchArgs, PerformanceTracker performanceTracker, SearchNavigationArgs searchNavigationArgs, DataLoader dataLoader, DateFormatters formatters, SearchFeedPrefetcher searchFeedPrefetcher, ResultsDestination resultsDestination, CalendarResultArgs calendarResultArgs, SearchFiltersNavigation searchFiltersNavigation, IoCoroutineDispatcher ioCoroutineDispatcher, AnalyticsSink analyticsSink, Tracker tracker, SearchDataViewModel searchDataViewModel, SavedStateHandle savedStateHandle) {
        return new MapViewModel(networkStateSource, searchArgs, performanceTracker, searchNavigationArgs, dataLoader, formatters, searchFeedPrefetcher, resultsDestination, calendarResultArgs, searchFiltersNavigation, ioCoroutineDispatcher, analyticsSink, tracker, searchDataViewModel, savedStateHandle);
    }

    /**
     * The two arguments come from the caller on each creation rather than from a provider, so they
     * can differ for every view model instance while the remaining dependencies come from this
     * component.
     */
    public MapViewModel createViewModel(SearchDataViewModel searchDataViewModel, SavedStateHandle savedStateHandle) {
        // Java evaluates every get call, left to right, before the constructor runs, so a provider
        // that throws aborts creation before any view model exists.
        MapViewModel mapViewModelNewMapScreen = newMapScreen((NetworkStateSource) networkStateSourceProvider.get(), (SearchArgs) this.searchArgsProvider.get(), (PerformanceTracker) performanceTrackerProvider.get(), (SearchNavigationArgs) searchNavigationArgsProvider.get(), (DataLoader) dataLoaderProvider.get(), (DateFormatters) dateFormattersProvider.get(), (SearchFeedPrefetcher) searchFeedPrefetcherProvider.get(), (ResultsDestination) resultsDestinationProvider.get(), (CalendarResultArgs) calendarResultArgsProvider.get(), (SearchFiltersNavigation) searchFiltersNavigationProvider.get(), (IoCoroutineDispatcher) ioCoroutineDispatcherProvider.get(), (AnalyticsSink) analyticsSinkProvider.get(), (Tracker) trackerProvider.get(), searchDataViewModel, savedStateHandle);
        // Runs after construction, so whatever injectTracker sets is not yet in place while the
        // MapViewModel constructor executes; the constructor still gets trackerProvider's value as
        // an argument.
        MembersInjector.injectTracker(mapViewModelNewMapScreen, (Tracker) injectedTrackerProvider.get());
        return mapViewModelNewMapScreen;
    }
}
