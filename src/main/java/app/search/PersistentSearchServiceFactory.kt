package app.search

import app.search6.SearchStateHolder
import com.teldevo.shared.common.search.SearchService
import javax.inject.Provider

/**
 * Creates the search service of one shared search data entry: a new service from the provider,
 * wrapped so that its search params are kept in the saved state under the entry's id.
 */
class PersistentSearchServiceFactory(
    private val searchStateHolder: SearchStateHolder,
    private val searchServiceProvider: Provider<SearchService>,
) {
    fun create(searchStateId: String): SearchService =
        SavedStateSearchService(searchStateId, searchStateHolder, searchServiceProvider.get())
}
