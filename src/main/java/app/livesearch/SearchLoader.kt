/*
 * Wraps a DefaultLoader in the same way as AlternativeSearchLoader, but this one starts in
 * IdleLoaderState, so search() leads to the full SearchingLoaderState request. Its result stream
 * drops every debounced result that still lacks filter details or a summary. It copies the
 * remaining results field by field into SearchLoaderResult.
 */
package app.livesearch

import app.config2.SearchService2
import com.teldevo.shared.common.model.LoaderFeedback
import com.teldevo.shared.common.model.LoaderPrioritizationOptions
import com.teldevo.shared.common.model.LoaderResult
import com.teldevo.shared.common.model.LoaderVisitor
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Observable

class SearchLoader(
        val parameters: SearchParams,
        private val options: LoaderPrioritizationOptions,
        private val searchWebService: SearchService2) {
    private val loader = DefaultLoader(parameters, searchWebService, IdleLoaderState(), OfferLoadPrioritizer(options), OfferAdjustmentStrategyAdapter())

    // Only results that already carry filter details and a summary are emitted
    private val searchResults: Observable<SearchLoaderResult> = loader
            .debouncedResults
            .filter { isComplete(it) }
            .map { toSearchLoaderResult(it) }

    /**
     * getAlternatives hands out the loader's errors stream, and getErrors hands out its feedback
     * stream.
     */
    private val alternatives: Observable<Throwable> = loader.errors

    private val errors: Observable<LoaderFeedback> = loader.feedback

    fun getSearchResults() : Observable<SearchLoaderResult> = searchResults

    fun getAlternatives() : Observable<Throwable> = alternatives

    fun getErrors() : Observable<LoaderFeedback> = errors

    val loaderId: String
        get() = loader.loaderId

    /**
     * For example, a result whose filters are set but whose summary is still null is skipped, even
     * if isCompleted is already true.
     */
    private fun isComplete(result: LoaderResult) = result.filterDetails != null && result.summary != null

    private fun toSearchLoaderResult(result: LoaderResult) = with(result) {
        SearchLoaderResult(offers, filterDetails, inlineFilterDetails, popularDestinations, summary, story, legalInfo, trackerContext, isCompleted)
    }

    fun updatePrioritization(visitor: LoaderVisitor) {
        loader.updatePrioritization(visitor)
    }

    fun search() {
        loader.search()
    }
}
