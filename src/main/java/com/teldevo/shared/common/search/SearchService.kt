/*
 * Describes a search session. Clients set params, then observe results, status, errors and
 * feedback as Rx Observables, and drive the session with refresh, retry, clearFilters and visit or
 * leave on feed positions. Params, filters, searchId and analytics are read as nullable current
 * values.
 */
package com.teldevo.shared.common.search

import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.Filters
import io.reactivex.Observable

interface SearchService {
    val results: Observable<SearchFeedResult>

    val searchParams: SearchParams?

    fun setSearchParams(searchParams: SearchParams)

    val filters: Filters?

    val searchId: String?

    val status: Observable<SearchStatus>

    val errors: Observable<Throwable>

    val feedback: Observable<SearchFeedFeedback>

    val analyticsData: AnalyticsData?

    fun containsOffer(offerId: String): Boolean

    fun refresh()

    fun retry()

    fun clearFilters()

    fun visit(index: SearchFeedIndex)

    fun leave(index: SearchFeedIndex)
}
