package app.search2;

import app.network.ApiService;

/**
 * Builds a SearchApi through SearchModule.createService from one injected ApiService.
 */
public final class SearchServiceFactory implements Ee.c_2<SearchApi> {
    private final SearchModule module;

    private final nf.a_2<ApiService> dependencyProvider;

    public SearchServiceFactory(SearchModule module, nf.a_2<ApiService> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static SearchServiceFactory create(SearchModule module, nf.a_2<ApiService> dependencyProvider) {
        return new SearchServiceFactory(module, dependencyProvider);
    }

    /**
     * Usable without a factory instance. The module result still goes through Ee.e.e.
     */
    public static SearchApi provideService(SearchModule instance, ApiService dependency) {
        return Ee.e.e(instance.createService(dependency));
    }

    /**
     * Calls the provider on every get(), so no SearchApi is reused here.
     */
    @Override
    public SearchApi get() {
        return provideService(module, dependencyProvider.get());
    }
}
