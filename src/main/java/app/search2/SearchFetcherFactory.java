package app.search2;

import app.di.UserSession;
import app.format.EnvironmentSettings;
import app.network.ApiService;
import app.state.UserAgent;

/**
 * Builds a SearchFetcher through SearchModule.createFetcher from four injected sources.
 */
public final class SearchFetcherFactory implements Ee.c_2<SearchFetcher> {
    private final SearchModule module;

    private final nf.a_2<ApiService> searchProvider;

    private final nf.a_2<EnvironmentSettings> paramsProvider;

    private final nf.a_2<UserSession> dataProvider;

    private final nf.a_2<UserAgent> extraProvider;

    public SearchFetcherFactory(SearchModule module, nf.a_2<ApiService> searchProvider, nf.a_2<EnvironmentSettings> paramsProvider, nf.a_2<UserSession> dataProvider, nf.a_2<UserAgent> extraProvider) {
        this.module = module;
        this.searchProvider = searchProvider;
        this.paramsProvider = paramsProvider;
        this.dataProvider = dataProvider;
        this.extraProvider = extraProvider;
    }

    public static SearchFetcherFactory create(SearchModule module, nf.a_2<ApiService> searchProvider, nf.a_2<EnvironmentSettings> paramsProvider, nf.a_2<UserSession> dataProvider, nf.a_2<UserAgent> extraProvider) {
        return new SearchFetcherFactory(module, searchProvider, paramsProvider, dataProvider, extraProvider);
    }

    /**
     * Static entry point that skips the providers. Callers that already hold the four values can
     * build a fetcher directly. The module result is passed through Ee.e.e before it is returned.
     */
    public static SearchFetcher provideFetcher(SearchModule instance, ApiService search, EnvironmentSettings params, UserSession data, UserAgent extra) {
        return Ee.e.e(instance.createFetcher(search, params, data, extra));
    }

    /**
     * Calls every provider's get() in argument order on each call, so every call yields a
     * separately built fetcher.
     */
    @Override
    public SearchFetcher get() {
        return provideFetcher(module, searchProvider.get(), paramsProvider.get(), dataProvider.get(), extraProvider.get());
    }
}
