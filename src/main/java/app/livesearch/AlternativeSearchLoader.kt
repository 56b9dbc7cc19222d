package app.livesearch

import app.config2.SearchService2
import com.teldevo.shared.common.model.LoaderPrioritizationOptions
import com.teldevo.shared.common.model.LoaderResult
import com.teldevo.shared.common.model.LoaderVisitor
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Observable

/**
 * Wired like SearchLoader, but starts in AlternativeIdleLoaderState, so a search runs the
 * alternative-offers request.
 */
class AlternativeSearchLoader(
        val parameters: SearchParams,
        private val options: LoaderPrioritizationOptions,
        private val searchWebService: SearchService2) {
    private val loader = DefaultLoader(parameters, searchWebService, AlternativeIdleLoaderState(), OfferLoadPrioritizer(options), OfferAdjustmentStrategyAdapter())

    /**
     * Unlike SearchLoader, nothing is filtered. Every debounced result is emitted, keeping only
     * offers, tracker context and the completion flag.
     */
    private val results: Observable<AlternativeSearchLoaderResult> = loader
            .getDebouncedResults()
            .map { toAlternativeSearchLoaderResult(it) }

    private val alternatives: Observable<LoaderResult> = loader.getErrors()

    private val errors: Observable<Throwable> = loader.getFeedback()

    fun getResults() : Observable<AlternativeSearchLoaderResult> = results

    fun getAlternatives() : Observable<LoaderResult> = alternatives

    fun getErrors() : Observable<Throwable> = errors

    val loaderId: String
        get() = loader.getLoaderId()

    private fun toAlternativeSearchLoaderResult(result: LoaderResult) = with(result) {
        AlternativeSearchLoaderResult(offers, trackerContext, isCompleted)
    }

    fun updatePrioritization(visitor: LoaderVisitor) {
        loader.updatePrioritization(visitor)
    }

    fun cancel() {
        loader.cancel()
    }
}
