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

public final class MapComponent {

    private final javax.inject.Provider cameraStore;
    private final javax.inject.Provider clusterHelper;
    private final javax.inject.Provider coroutineDispatcher;
    private final javax.inject.Provider listingRepository;
    private final javax.inject.Provider locationProvider;
    private final javax.inject.Provider mapConfig;
    private final javax.inject.Provider mapInitializer;
    private final javax.inject.Provider mapMarkers;
    private final javax.inject.Provider mapPreferences;
    private final javax.inject.Provider mapSource;
    private final javax.inject.Provider mapTracker;
    private final javax.inject.Provider mapUtils;
    private final javax.inject.Provider placesRepository;
    private final javax.inject.Provider searchFilter;

    public MapComponent(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9, javax.inject.Provider provider10, javax.inject.Provider provider11, javax.inject.Provider provider12, javax.inject.Provider provider13, javax.inject.Provider provider14) {
        this.mapSource = provider;
        this.cameraStore = provider2;
        this.clusterHelper = provider3;
        this.searchFilter = provider4;
        this.locationProvider = provider5;
        this.mapTracker = provider6;
        this.placesRepository = provider7;
        this.mapPreferences = provider8;
        this.listingRepository = provider9;
        this.mapConfig = provider10;
        this.mapMarkers = provider11;
        this.mapUtils = provider12;
        this.coroutineDispatcher = provider13;
        this.mapInitializer = provider14;
    }

    public static MapComponent create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9, javax.inject.Provider provider10, javax.inject.Provider provider11, javax.inject.Provider provider12, javax.inject.Provider provider13, javax.inject.Provider provider14) {
        return new MapComponent(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    public static MapViewModel newMapScreen(NetworkStateSource networkStateSource, SearchArgs searchArgs, PerformanceTracker clusterHelper, SearchNavigationArgs searchFilter, DataLoader mapConfig, DateFormatters formatters, SearchFeedPrefetcher dateProvider, ResultsDestination mapPreferences, CalendarResultArgs listingRepository, SearchFiltersNavigation config, IoCoroutineDispatcher mapMarkers, AnalyticsSink mapUtils, Tracker coroutineDispatcher, SearchDataViewModel destinationProvider, SavedStateHandle locationProvider) {
        return new MapViewModel(networkStateSource, searchArgs, clusterHelper, searchFilter, mapConfig, formatters, dateProvider, mapPreferences, listingRepository, config, mapMarkers, mapUtils, coroutineDispatcher, destinationProvider, locationProvider);
    }

    public MapViewModel createViewModel(SearchDataViewModel searchDataViewModel, SavedStateHandle savedStateHandle) {
        MapViewModel mapViewModelNewMapScreen = newMapScreen((NetworkStateSource) mapSource.get(), (SearchArgs) this.cameraStore.get(), (PerformanceTracker) clusterHelper.get(), (SearchNavigationArgs) searchFilter.get(), (DataLoader) locationProvider.get(), (DateFormatters) mapTracker.get(), (SearchFeedPrefetcher) placesRepository.get(), (ResultsDestination) mapPreferences.get(), (CalendarResultArgs) listingRepository.get(), (SearchFiltersNavigation) mapConfig.get(), (IoCoroutineDispatcher) mapMarkers.get(), (AnalyticsSink) mapUtils.get(), (Tracker) coroutineDispatcher.get(), searchDataViewModel, savedStateHandle);
        MembersInjector.injectTracker(mapViewModelNewMapScreen, (Tracker) mapInitializer.get());
        return mapViewModelNewMapScreen;
    }
}
