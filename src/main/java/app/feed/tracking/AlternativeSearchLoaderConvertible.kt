/*
 * Adapts an AlternativeSearchLoader to the FeedTrackingController contract. Loader results become
 * single-section SearchFeedResult values, and loader feedback is translated to SearchFeedFeedback.
 * Load, visit and leave calls are forwarded to the loader. The section is keyed by the loader's
 * loaderId, and visit and leave compare against that id to ignore indexes belonging to other
 * sections.
 */
package app.feed.tracking

import app.livesearch.AlternativeSearchLoader
import com.teldevo.shared.common.model.LoaderFeedback
import com.teldevo.shared.common.model.LoaderVisitor
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeedDescriptor
import com.teldevo.shared.common.search.SearchFeedFeedback
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.search.SearchFeedSectionStatus
import io.reactivex.Observable

internal data class AlternativeSearchLoaderConvertible constructor(
    private val loader: AlternativeSearchLoader
) : FeedTrackingController {

    /**
     * Passes the loader's alternatives stream through unchanged as the feed event stream, typed as
     * Throwable.
     */
    override fun getFeedEvents(): Observable<Throwable> = loader.getAlternatives()

    /**
     * The lambda is invoked immediately, so loaderId and parameters are read once when this method
     * is called and reused for every emitted result. Only the parameters and tracker context are
     * set on the descriptor; every other slot stays null.
     */
    override fun getSearchEvents(): Observable<SearchFeedResult> = {
            val loaderId = loader.loaderId
            val params = loader.parameters
            loader.getResults().map { alternativeSearchLoaderResult ->
                SearchFeedResult(listOf(SearchFeedSection(
                    loaderId,
                    if (alternativeSearchLoaderResult.isCompleted) SearchFeedSectionStatus.LOAD_COMPLETED else SearchFeedSectionStatus.LOAD_STARTED,
                    alternativeSearchLoaderResult.offers,
                    SearchFeedDescriptor(
                        params,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        alternativeSearchLoaderResult.trackerContext
                    )
                )))
            }
        }()

    override fun getListEvents(): Observable<SearchFeedFeedback> {
        return {
            loader.getErrors()
                .filter { it != LoaderFeedback.STARTED_LIVE_SEARCH }
                .map {
                    // STARTED_LIVE_SEARCH was removed by the filter above, so its branch only
                    // keeps this when expression exhaustive and is not reached from this stream.
                    when (it) {
                        LoaderFeedback.RECEIVED_LIVE_SEARCH_RESULT -> SearchFeedFeedback.RECEIVED_LIVE_SEARCH_RESULT
                        LoaderFeedback.ENDED_LIVE_SEARCH -> SearchFeedFeedback.ENDED_LIVE_SEARCH
                        LoaderFeedback.STARTED_LIVE_SEARCH -> throw IllegalArgumentException()
                    }
                }
        }()
    }

    override fun load() {
        loader.search()
    }

    override fun visit(index: SearchFeedIndex) {
        // Indexes from other sections are ignored, so only the section this loader produced
        // changes its prioritization.
        if (index.sectionId == loader.loaderId) {
            loader.updatePrioritization(LoaderVisitor.Visiting(index.toLoaderVisitorIndex()))
        }
    }

    override fun leave(index: SearchFeedIndex) {
        if (index.sectionId == loader.loaderId) {
            loader.updatePrioritization(LoaderVisitor.Leaving(index.toLoaderVisitorIndex()))
        }
    }

}
