/*
 * Decorates a SearchService2 so that the success or error of each request is delivered on
 * internalExecutor's single thread, instead of the thread on which the underlying service
 * completes. Each method forwards its arguments unchanged and only adds observeOn, so the thread
 * the request itself runs on is left to the wrapped service. Downstream code can then touch state
 * that SearchExecutors.mustBeOnInternal guards.
 */
package app.search7

import app.config2.SearchService2
import app.search7.SearchExecutors.Companion.internalExecutor
import com.teldevo.shared.common.model.SearchDetailsResult
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ScheduledSearchWebService(private val searchWebService: SearchService2) : SearchService2 {

    override fun searchHotels(searchParams: SearchParams): Single<Any> {
        return searchWebService.searchHotels(searchParams).observeOn(Schedulers.from(internalExecutor))
    }

    override fun searchRegions(searchParams: SearchParams): Single<Any> {
        return searchWebService.searchRegions(searchParams).observeOn(Schedulers.from(internalExecutor))
    }

    override fun searchWithFilters(
        searchParams: SearchParams,
        tokens: List<String>
    ): Single<Any> {
        // The tokens are passed through as given, with no filtering or copying here.
        return searchWebService.searchWithFilters(searchParams, tokens).observeOn(Schedulers.from(internalExecutor))
    }

    override fun searchNearby(searchParams: SearchParams): Single<Any> {
        return searchWebService.searchNearby(searchParams).observeOn(Schedulers.from(internalExecutor))
    }

    override fun searchNearbyWithFilters(
        searchParams: SearchParams,
        offersIds: List<String>
    ): Single<SearchDetailsResult> {
        // Unlike the other methods, this one keeps the typed SearchDetailsResult, so callers need
        // no cast.
        return searchWebService.searchNearbyWithFilters(searchParams, offersIds).observeOn(Schedulers.from(internalExecutor))
    }

    override fun searchCount(searchParams: SearchParams): Single<Any> {
        return searchWebService.searchCount(searchParams).observeOn(Schedulers.from(internalExecutor))
    }

    override fun searchSuggestions(searchParams: SearchParams): Single<Any> {
        return searchWebService.searchSuggestions(searchParams).observeOn(Schedulers.from(internalExecutor))
    }
}
