/*
 * Base SearchService that forwards each member it declares to a wrapped service, so a subclass
 * overrides only what it changes. The property getters read the wrapped service on every access
 * instead of caching, so the returned observables and nullable values always reflect the wrapped
 * service's current state. Overrides in subclasses reach the wrapped service through super.
 */
package app.search

import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.search.SearchFeedFeedback
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchService
import com.teldevo.shared.common.search.SearchStatus
import io.reactivex.Observable

/**
 * searchService is private, so subclasses can reach the wrapped service only through these
 * overrides.
 */
abstract class DelegatingSearchService(private val searchService: SearchService) : SearchService {
  override fun clearFilters() {
    return searchService.clearFilters()
  }

  override fun containsOffer(offerId: String): Boolean {
    return searchService.containsOffer(offerId)
  }

  override val analyticsData: AnalyticsData? get() {
    return searchService.analyticsData
  }

  override val errors: Observable<Throwable> get() {
    return searchService.errors
  }

  override val feedback: Observable<SearchFeedFeedback> get() {
    return searchService.feedback
  }

  override val filters: Filters? get() {
    return searchService.filters
  }

  override val results: Observable<SearchFeedResult> get() {
    return searchService.results
  }

  override val searchId: String? get() {
    return searchService.searchId
  }

  override val searchParams: SearchParams? get() {
    return searchService.searchParams
  }

  override val status: Observable<SearchStatus> get() {
    return searchService.status
  }

  override fun leave(index: SearchFeedIndex) {
    return searchService.leave(index)
  }

  override fun refresh() {
    return searchService.refresh()
  }

  override fun retry() {
    return searchService.retry()
  }

  /**
   * An overriding subclass can do its own work and then call super to pass the params on.
   * SavedStateSearchService stores the params first in this way.
   */
  override fun setSearchParams(searchParams: SearchParams) {
    return searchService.setSearchParams(searchParams)
  }

  override fun visit(index: SearchFeedIndex) {
    return searchService.visit(index)
  }

}
