/*
 * Creates a search list session for a set of search parameters in the current environment.
 */
package app.offers

import app.di.EnvironmentProvider
import app.mapping.toSearchDescriptors
import app.searchlist.SearchListConfig
import app.searchlist.SearchListSessionFactory
import app.searchlist.SessionManager2
import com.teldevo.shared.common.search.SearchParams

class SearchFeedRequestFactory(private val environmentProvider: EnvironmentProvider) {

    /**
     * Each call converts the parameters to search descriptors, builds a new config with
     * alternatives enabled and returns a session created by a new factory.
     */
    internal fun buildSearchFeedRequest(searchParams: SearchParams): SessionManager2 {
        return SearchListSessionFactory(
            SearchListConfig.Builder()
                .setSearchParameters(searchParams.toSearchDescriptors())
                .setAlternativesEnabled(true)
                .build(),
            environmentProvider.requireEnvironment().envHandle
        ).createSession()
    }
}
