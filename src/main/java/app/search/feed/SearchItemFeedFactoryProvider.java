package app.search.feed;

import Ee.c_2;

import app.config2.DataLoader;
import app.coroutine.HtgCoroutineScope;
import app.di.AnalyticsSink;
import app.di.AppConfig;
import app.di.UserSession;
import app.format.EnvironmentSettings;
import app.state.AppPersistentState;

import com.teldevo.data.user.WishListRepository;

import grid.ResultsSpanSizeLookup;

/**
 * Every constructor and create parameter has the same type nf.a_2, so the compiler cannot catch
 * two swapped arguments. A mix-up only shows up in get() as a ClassCastException at the matching
 * cast.
 */
public final class SearchItemFeedFactoryProvider implements c_2 {
    private final nf.a_2 appConfigProvider;

    private final nf.a_2 appPersistentStateProvider;

    private final nf.a_2 userSessionProvider;

    private final nf.a_2 wishListProvider;

    private final nf.a_2 dataLoaderProvider;

    private final nf.a_2 spanSizeLookupProvider;

    private final nf.a_2 environmentSettingsProvider;

    private final nf.a_2 analyticsSinkProvider;

    private final nf.a_2 searchCsatGateProvider;

    private final nf.a_2 coroutineScopeProvider;

    /**
     * Parameter order is positional and must match the order get() reads the providers in.
     */
    public SearchItemFeedFactoryProvider(nf.a_2 appConfigProvider, nf.a_2 appPersistentStateProvider, nf.a_2 userSessionProvider, nf.a_2 wishListProvider, nf.a_2 dataLoaderProvider, nf.a_2 spanSizeLookupProvider, nf.a_2 environmentSettingsProvider, nf.a_2 analyticsSinkProvider, nf.a_2 searchCsatGateProvider, nf.a_2 coroutineScopeProvider) {
        this.appConfigProvider = appConfigProvider;
        this.appPersistentStateProvider = appPersistentStateProvider;
        this.userSessionProvider = userSessionProvider;
        this.wishListProvider = wishListProvider;
        this.dataLoaderProvider = dataLoaderProvider;
        this.spanSizeLookupProvider = spanSizeLookupProvider;
        this.environmentSettingsProvider = environmentSettingsProvider;
        this.analyticsSinkProvider = analyticsSinkProvider;
        this.searchCsatGateProvider = searchCsatGateProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public static SearchItemFeedFactoryProvider create(nf.a_2 appConfigProvider, nf.a_2 appPersistentStateProvider, nf.a_2 userSessionProvider, nf.a_2 wishListProvider, nf.a_2 dataLoaderProvider, nf.a_2 spanSizeLookupProvider, nf.a_2 environmentSettingsProvider, nf.a_2 analyticsSinkProvider, nf.a_2 searchCsatGateProvider, nf.a_2 coroutineScopeProvider) {
        return new SearchItemFeedFactoryProvider(appConfigProvider, appPersistentStateProvider, userSessionProvider, wishListProvider, dataLoaderProvider, spanSizeLookupProvider, environmentSettingsProvider, analyticsSinkProvider, searchCsatGateProvider, coroutineScopeProvider);
    }

    /**
     * configurationLoader is the DataLoader dependency. Arguments go to the constructor in the
     * same order, so reordering either side must be done on both.
     */
    public static SearchItemFeedFactory newInstance(AppConfig appConfig, AppPersistentState appPersistentState, UserSession userSession, WishListRepository wishListRepository, DataLoader configurationLoader, ResultsSpanSizeLookup spanSizeLookup, EnvironmentSettings environmentSettings, AnalyticsSink analyticsSink, SearchCsatGate searchCsatGate, HtgCoroutineScope scope) {
        return new SearchItemFeedFactory(appConfig, appPersistentState, userSession, wishListRepository, configurationLoader, spanSizeLookup, environmentSettings,analyticsSink, searchCsatGate, scope);
    }

    @Override
    public SearchItemFeedFactory get() {
        // Every provider is queried on each call, so each get() builds a new
        // SearchItemFeedFactory. Nothing here caches the result.
        return newInstance((AppConfig)appConfigProvider.get(), (AppPersistentState)appPersistentStateProvider.get(), (UserSession)userSessionProvider.get(), (WishListRepository)wishListProvider.get(), (DataLoader)dataLoaderProvider.get(), (ResultsSpanSizeLookup)spanSizeLookupProvider.get(), (EnvironmentSettings)environmentSettingsProvider.get(), (AnalyticsSink)analyticsSinkProvider.get(), (SearchCsatGate)searchCsatGateProvider.get(), (HtgCoroutineScope)coroutineScopeProvider.get());
    }
}
