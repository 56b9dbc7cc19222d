/*
 * Wraps a DefaultLoader that starts in AlternativeIdleLoaderState, so callers start an alternative
 * search with search() and read the loader's streams through this class's getters. Each debounced
 * result is cut down to its offers, tracker context and completion flag, with no filtering, unlike
 * SearchLoader.
 */
package app.livesearch

import app.config2.SearchService2
import com.teldevo.shared.common.model.LoaderFeedback
import com.teldevo.shared.common.model.LoaderPrioritizationOptions
import com.teldevo.shared.common.model.LoaderResult
import com.teldevo.shared.common.model.LoaderVisitor
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Observable

class AlternativeSearchLoader(
        val parameters: SearchParams,
        private val options: LoaderPrioritizationOptions,
        private val searchWebService: SearchService2) {
    /**
     * AlternativeIdleLoaderState's search() is what moves this loader into
     * AlternativeSearchingLoaderState.
     */
    private val loader = DefaultLoader(parameters, searchWebService, AlternativeIdleLoaderState(), OfferLoadPrioritizer(options), OfferAdjustmentStrategyAdapter())

    private val results: Observable<AlternativeSearchLoaderResult> = loader
            .debouncedResults
            .map { toAlternativeSearchLoaderResult(it) }

    /**
     * getAlternatives hands out the loader's errors stream, and getErrors hands out its feedback
     * stream.
     */
    private val alternatives: Observable<Throwable> = loader.errors

    private val errors: Observable<LoaderFeedback> = loader.feedback

    fun getResults() : Observable<AlternativeSearchLoaderResult> = results

    fun getAlternatives() : Observable<Throwable> = alternatives

    fun getErrors() : Observable<LoaderFeedback> = errors

    val loaderId: String
        get() = loader.loaderId

    private fun toAlternativeSearchLoaderResult(result: LoaderResult) = with(result) {
        AlternativeSearchLoaderResult(offers, trackerContext, isCompleted)
    }

    fun updatePrioritization(visitor: LoaderVisitor) {
        loader.updatePrioritization(visitor)
    }

    fun search() {
        loader.search()
    }
}
