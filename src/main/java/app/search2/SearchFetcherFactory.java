/*
 * Dagger factory that obtains a SearchFetcher from SearchModule.createFetcher, which builds a
 * SearchFetcherImpl. get reads the four providers and passes their values, together with the
 * module, to provideFetcher. There, Dagger's precondition check throws if the module returns null.
 * Every get call builds a new fetcher, with no caching here.
 */
package app.search2;

import app.di.UserSession;
import app.format.EnvironmentSettings;
import app.network.ApiService;
import app.state.UserAgent;

public final class SearchFetcherFactory implements dagger.internal.Factory<SearchFetcher> {
    /**
     * Module that owns createFetcher; it is held by reference for the factory's lifetime.
     */
    private final SearchModule module;

    private final javax.inject.Provider<ApiService> searchProvider;

    private final javax.inject.Provider<EnvironmentSettings> paramsProvider;

    private final javax.inject.Provider<UserSession> dataProvider;

    private final javax.inject.Provider<UserAgent> extraProvider;

    public SearchFetcherFactory(SearchModule module, javax.inject.Provider<ApiService> searchProvider, javax.inject.Provider<EnvironmentSettings> paramsProvider, javax.inject.Provider<UserSession> dataProvider, javax.inject.Provider<UserAgent> extraProvider) {
        this.module = module;
        this.searchProvider = searchProvider;
        this.paramsProvider = paramsProvider;
        this.dataProvider = dataProvider;
        this.extraProvider = extraProvider;
    }

    public static SearchFetcherFactory create(SearchModule module, javax.inject.Provider<ApiService> searchProvider, javax.inject.Provider<EnvironmentSettings> paramsProvider, javax.inject.Provider<UserSession> dataProvider, javax.inject.Provider<UserAgent> extraProvider) {
        return new SearchFetcherFactory(module, searchProvider, paramsProvider, dataProvider, extraProvider);
    }

    /**
     * Static entry point that skips the providers. Callers that already hold the four values can
     * build a fetcher directly. The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SearchFetcher provideFetcher(SearchModule instance, ApiService search, EnvironmentSettings params, UserSession data, UserAgent extra) {
        // createFetcher is package-private, so this call compiles only because this factory shares
        // the search2 package with SearchModule.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createFetcher(search, params, data, extra));
    }

    @Override
    public SearchFetcher get() {
        // Arguments are evaluated left to right, so the providers are queried in order:
        // ApiService, EnvironmentSettings, UserSession, UserAgent.
        return provideFetcher(module, searchProvider.get(), paramsProvider.get(), dataProvider.get(), extraProvider.get());
    }
}
