/*
 * Dagger factory that obtains a SearchApi from SearchModule.createService, which wraps an
 * ApiService in a SearchApiImpl. Each get call reads the ApiService provider and builds a new
 * service, with no caching here.
 */
package app.search2;

import app.network.ApiService;

public final class SearchServiceFactory implements dagger.internal.Factory<SearchApi> {
    private final SearchModule module;

    private final javax.inject.Provider<ApiService> dependencyProvider;

    public SearchServiceFactory(SearchModule module, javax.inject.Provider<ApiService> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static SearchServiceFactory create(SearchModule module, javax.inject.Provider<ApiService> dependencyProvider) {
        return new SearchServiceFactory(module, dependencyProvider);
    }

    /**
     * Usable without a factory instance. The module result still goes through Preconditions.checkNotNullFromProvides.
     */
    public static SearchApi provideService(SearchModule instance, ApiService dependency) {
        // createService is package-private, so this works only from within the search2 package; a
        // null result makes Dagger's check throw.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createService(dependency));
    }

    @Override
    public SearchApi get() {
        // Delegates to the static path, so both routes apply the same null check.
        return provideService(module, dependencyProvider.get());
    }
}
