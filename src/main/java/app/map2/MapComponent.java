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

    private final nf.a_2 cameraStore;
    private final nf.a_2 clusterHelper;
    private final nf.a_2 coroutineDispatcher;
    private final nf.a_2 listingRepository;
    private final nf.a_2 locationProvider;
    private final nf.a_2 mapConfig;
    private final nf.a_2 mapInitializer;
    private final nf.a_2 mapMarkers;
    private final nf.a_2 mapPreferences;
    private final nf.a_2 mapSource;
    private final nf.a_2 mapTracker;
    private final nf.a_2 mapUtils;
    private final nf.a_2 placesRepository;
    private final nf.a_2 searchFilter;

    public MapComponent(nf.a_2 provider, nf.a_2 provider2, nf.a_2 provider3, nf.a_2 provider4, nf.a_2 provider5, nf.a_2 provider6, nf.a_2 provider7, nf.a_2 provider8, nf.a_2 provider9, nf.a_2 provider10, nf.a_2 provider11, nf.a_2 provider12, nf.a_2 provider13, nf.a_2 provider14) {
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

    public static MapComponent create(nf.a_2 provider, nf.a_2 provider2, nf.a_2 provider3, nf.a_2 provider4, nf.a_2 provider5, nf.a_2 provider6, nf.a_2 provider7, nf.a_2 provider8, nf.a_2 provider9, nf.a_2 provider10, nf.a_2 provider11, nf.a_2 provider12, nf.a_2 provider13, nf.a_2 provider14) {
        return new MapComponent(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    public static MapViewModel newMapScreen(NetworkStateSource networkStateSource, SearchArgs searchArgs, PerformanceTracker clusterHelper, SearchNavigationArgs searchFilter, DataLoader mapConfig, DateFormatters formatters, SearchFeedPrefetcher dateProvider, ResultsDestination mapPreferences, CalendarResultArgs listingRepository, SearchFiltersNavigation config, IoCoroutineDispatcher mapMarkers, AnalyticsSink mapUtils, Tracker coroutineDispatcher, SearchDataViewModel destinationProvider, SavedStateHandle locationProvider) {
        return new MapViewModel(networkStateSource, searchArgs, clusterHelper, searchFilter, mapConfig, formatters, dateProvider, mapPreferences, listingRepository, config, mapMarkers, mapUtils, coroutineDispatcher, destinationProvider, locationProvider);
    }

    public MapViewModel createViewModel(SearchDataViewModel searchDataViewModel, SavedStateHandle savedStateHandle) {
        MapViewModel mapViewModelNewMapScreen = newMapScreen((NetworkStateSource) mapSource.get(), (SearchArgs) this.cameraStore.get(), (PerformanceTracker) clusterHelper.get(), (SearchNavigationArgs) searchFilter.get(), (DataLoader) locationProvider.get(), (DateFormatters) mapTracker.get(), (SearchFeedPrefetcher) placesRepository.get(), (ResultsDestination) mapPreferences.get(), (CalendarResultArgs) listingRepository.get(), (SearchFiltersNavigation) mapConfig.get(), (IoCoroutineDispatcher) mapMarkers.get(), (AnalyticsSink) mapUtils.get(), (Tracker) coroutineDispatcher.get(), searchDataViewModel, savedStateHandle);
        MembersInjector.inject(mapViewModelNewMapScreen, (Tracker) mapInitializer.get());
        return mapViewModelNewMapScreen;
    }
}
