/*
 * Adapts a SearchLoader to the FeedTrackingController contract and fills the section descriptor
 * from the result's summary and detail fields. Results become single-section SearchFeedResult
 * values keyed by loaderId, and feedback is mapped to SearchFeedFeedback. Load, visit and leave
 * are forwarded to the loader, and visit and leave act only on indexes of this loader's section.
 */
package app.feed.tracking

import app.livesearch.SearchLoader
import com.teldevo.shared.common.model.LoaderFeedback
import com.teldevo.shared.common.model.LoaderVisitor
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeedCount
import com.teldevo.shared.common.search.SearchFeedDescriptor
import com.teldevo.shared.common.search.SearchFeedFeedback
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.search.SearchFeedSectionStatus
import io.reactivex.Observable

internal data class SearchLoaderConvertible constructor(
    private val loader: SearchLoader
) : FeedTrackingController {

    override fun getFeedEvents(): Observable<Throwable> = loader.getAlternatives()

    /**
     * Runs the lambda at once, so loaderId and parameters are captured on this call and shared by
     * every mapped result. The count text joins the display count and the label with a space, so
     * "12" and "offers" give "12 offers". Without a summary the text is empty, the count is 0 and
     * the location is null.
     */
    override fun getSearchEvents(): Observable<SearchFeedResult> = {
            val loaderId = loader.loaderId
            val params = loader.parameters
            loader.getSearchResults().map { searchLoaderResult ->
                SearchFeedResult(listOf(SearchFeedSection(
                    loaderId,
                    if (searchLoaderResult.isCompleted) SearchFeedSectionStatus.LOAD_COMPLETED else SearchFeedSectionStatus.LOAD_STARTED,
                    searchLoaderResult.offers,
                    SearchFeedDescriptor(
                        params,
                        SearchFeedCount(searchLoaderResult.summary?.let { "${it.filteredCountDisplay} ${it.countLabel}" } ?: "", searchLoaderResult.summary?.filteredCount ?: 0),
                        searchLoaderResult.summary?.shortLocation,
                        searchLoaderResult.filterDetails,
                        searchLoaderResult.inlineFilterDetails,
                        searchLoaderResult.popularDestinations,
                        searchLoaderResult.story,
                        searchLoaderResult.legalInfo,
                        searchLoaderResult.trackerContext,
                        null,
                        null
                    )
                )))
            }
        }()

    override fun getListEvents(): Observable<SearchFeedFeedback> {
        return {
            loader.getErrors()
                .filter { it != LoaderFeedback.STARTED_LIVE_SEARCH }
                .map {
                    // The filter removes STARTED_LIVE_SEARCH beforehand, so its branch exists only
                    // to make the when exhaustive.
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
        // Only indexes whose section id equals this loader's id change its prioritization; others
        // are ignored.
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
