/*
 * Assembles a SearchItemFeedFactory from ten dependencies: config, persistent state, user session,
 * wish list, data loader, grid span lookup, environment settings, analytics, SearchCsatGate and a
 * coroutine scope. The constructor and create only store providers. get asks each provider for a
 * value and hands the results to newInstance, which forwards them in the same order to the
 * SearchItemFeedFactory constructor. Code that already holds the resolved objects can call
 * newInstance directly.
 */
package app.search.feed;

import dagger.internal.Factory;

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
 * Every constructor and create parameter has the same type javax.inject.Provider, so the compiler cannot catch
 * two swapped arguments. A mix-up only shows up in get() as a ClassCastException at the matching
 * cast.
 */
public final class SearchItemFeedFactoryProvider implements Factory {
    /**
     * The fields hold providers rather than values, so each dependency is resolved on every get
     * and nothing is cached in this class.
     */
    private final javax.inject.Provider appConfigProvider;

    private final javax.inject.Provider appPersistentStateProvider;

    private final javax.inject.Provider userSessionProvider;

    private final javax.inject.Provider wishListProvider;

    private final javax.inject.Provider dataLoaderProvider;

    private final javax.inject.Provider spanSizeLookupProvider;

    private final javax.inject.Provider environmentSettingsProvider;

    private final javax.inject.Provider analyticsSinkProvider;

    private final javax.inject.Provider searchCsatGateProvider;

    private final javax.inject.Provider coroutineScopeProvider;

    /**
     * The parameter order must stay identical across the constructor, create, newInstance and get.
     * Adding a dependency means changing all four in step.
     */
    public SearchItemFeedFactoryProvider(javax.inject.Provider appConfigProvider, javax.inject.Provider appPersistentStateProvider, javax.inject.Provider userSessionProvider, javax.inject.Provider wishListProvider, javax.inject.Provider dataLoaderProvider, javax.inject.Provider spanSizeLookupProvider, javax.inject.Provider environmentSettingsProvider, javax.inject.Provider analyticsSinkProvider, javax.inject.Provider searchCsatGateProvider, javax.inject.Provider coroutineScopeProvider) {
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

    /**
     * Static entry point equivalent to calling the constructor; it adds no checks of its own.
     */
    public static SearchItemFeedFactoryProvider create(javax.inject.Provider appConfigProvider, javax.inject.Provider appPersistentStateProvider, javax.inject.Provider userSessionProvider, javax.inject.Provider wishListProvider, javax.inject.Provider dataLoaderProvider, javax.inject.Provider spanSizeLookupProvider, javax.inject.Provider environmentSettingsProvider, javax.inject.Provider analyticsSinkProvider, javax.inject.Provider searchCsatGateProvider, javax.inject.Provider coroutineScopeProvider) {
        return new SearchItemFeedFactoryProvider(appConfigProvider, appPersistentStateProvider, userSessionProvider, wishListProvider, dataLoaderProvider, spanSizeLookupProvider, environmentSettingsProvider, analyticsSinkProvider, searchCsatGateProvider, coroutineScopeProvider);
    }

    /**
     * Arguments reach SearchItemFeedFactory with appConfig first and scope last, mirroring the
     * provider fields one to one.
     */
    public static SearchItemFeedFactory newInstance(AppConfig appConfig, AppPersistentState appPersistentState, UserSession userSession, WishListRepository wishListRepository, DataLoader configurationLoader, ResultsSpanSizeLookup spanSizeLookup, EnvironmentSettings environmentSettings, AnalyticsSink analyticsSink, SearchCsatGate searchCsatGate, HtgCoroutineScope scope) {
        return new SearchItemFeedFactory(appConfig, appPersistentState, userSession, wishListRepository, configurationLoader, spanSizeLookup, environmentSettings,analyticsSink, searchCsatGate, scope);
    }

    @Override
    public SearchItemFeedFactory get() {
        // Each of the ten providers is called exactly once per get, left to right. A provider that
        // creates new objects therefore yields a fresh set for every factory built.
        return newInstance((AppConfig)appConfigProvider.get(), (AppPersistentState)appPersistentStateProvider.get(), (UserSession)userSessionProvider.get(), (WishListRepository)wishListProvider.get(), (DataLoader)dataLoaderProvider.get(), (ResultsSpanSizeLookup)spanSizeLookupProvider.get(), (EnvironmentSettings)environmentSettingsProvider.get(), (AnalyticsSink)analyticsSinkProvider.get(), (SearchCsatGate)searchCsatGateProvider.get(), (HtgCoroutineScope)coroutineScopeProvider.get());
    }
}
