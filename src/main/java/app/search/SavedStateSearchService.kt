/*
 * Persists search params in a SearchStateHolder under a fixed id. On creation it re-applies any
 * saved state, and every later setSearchParams stores the params before passing them on.
 */
package app.search

import app.search6.SearchStateHolder
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchService

class SavedStateSearchService(
  private val searchStateId: String,
  private val searchStateManager: SearchStateHolder,
  searchService: SearchService
) : DelegatingSearchService(searchService) {

  init {
    // Restoring goes through the overriding setSearchParams, so the same state is written back
    // under the same id.
    searchStateManager.getSearchState(searchStateId)?.let { state ->
      setSearchParams(state.searchParams)
    }
  }

  override fun setSearchParams(searchParams: SearchParams) {
    searchStateManager.setSearchState(searchStateId, SearchStateHolder.SearchState(searchParams))
    super.setSearchParams(searchParams)
  }
}
