/*
 * Package-private construction methods for the search2 types. createFetcher builds a
 * SearchFetcherImpl, and createService wraps an ApiService in a SearchApiImpl.
 */
package app.search2;

import app.di.UserSession;
import app.format.EnvironmentSettings;
import app.network.ApiService;
import app.state.UserAgent;

public class SearchModule {

    SearchFetcher createFetcher(
            ApiService apiService,
            EnvironmentSettings params,
            UserSession userData,
            UserAgent extra
    ) {
        return new SearchFetcherImpl(apiService, params, userData, extra);
    }

    SearchApi createService(ApiService dependency) {
        return new SearchApiImpl(dependency);
    }

}
