/*
 * Adds on-demand feeds for each section's alternative searches on top of a delegate feed. The
 * delegate is wrapped in an AlternativeSearchLoadingFeed, and that feed is the first member of a
 * CombinedSearchFeed. Every combined result goes through createMergedObservable. For the first
 * result only, it adds one ParentSectionSearchFeed per usable alternative to that same combined
 * feed and waits for them. After that, the alternativesLoaded flag makes every later result pass
 * straight through.
 */
package app.feed.filter

import app.config2.SearchService2
import app.errors2.HtgErrorUtils
import app.feed.tracking.AlternativeSearchLoaderConvertible
import app.feed.tracking.SearchFeedAdapter
import app.livesearch.AlternativeSearchLoader
import app.search7.SearchExecutors
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.LoaderPrioritizationOptions
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.getAlternativeSearchParams
import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchFeedParentSectionId
import com.teldevo.shared.common.search.SearchFeedResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class AlternativeResultsMergingFeed(
    private val delegate: SearchFeed,
    private val searchWebService: SearchService2
) : SearchFeed {
    private val combinedFeed = CombinedSearchFeed(mutableListOf<SearchFeed>(AlternativeSearchLoadingFeed(delegate, searchWebService)))
    /**
     * Written only inside createMergedObservable, where it is read and set after the thread check,
     * so its check and set happen on the same executor.
     */
    private var alternativesLoaded = false

    override val errors get() = combinedFeed.errors
    override val feedback get() = combinedFeed.feedback

    override fun visit(index: SearchFeedIndex) = combinedFeed.visit(index)

    override fun leave(index: SearchFeedIndex) = combinedFeed.leave(index)

    override fun retry() = combinedFeed.retry()

    /**
     * One upstream subscription is shared by all subscribers, and the latest merged result is
     * replayed to each new one. When the last subscriber leaves, the upstream subscription is
     * dropped.
     */
    private val replayedResult: Observable<SearchFeedResult> = combinedFeed.result
        .flatMap { r -> createMergedObservable(r) }
        .replay(1)
        .refCount()

    override val result: Observable<SearchFeedResult>
        get() = replayedResult

    private fun createMergedObservable(result: SearchFeedResult): Observable<SearchFeedResult> {
        return Observable.create { emitter ->
            SearchExecutors.mustBeOnInternal()
            // The flag is set once the first result has been scanned, even if that result held no
            // alternatives. Every later result is therefore forwarded unchanged.
            if (alternativesLoaded) {
                emitter.onNext(result)
                return@create // we already went through here once
            }
            val collectedSections = mutableListOf<Observable<SearchFeedResult>>()
            result.sections.forEach sections@{ s ->
                val alternatives = s.descriptor.alternativeSearches ?: emptyList()
                if (alternatives.isEmpty()) {
                    return@sections
                }
                // j is the position in the full alternatives list, skipped entries included. For
                // section "A" with [active, inactive, active], the added feeds get parent ids (A,
                // 0) and (A, 2).
                alternatives.forEachIndexed alternatives@{ j, a ->
                    // The alternative's parameters: its base link's, else its search params.
                    val alternativeSearch = a.getAlternativeSearchParams()
                    if (!a.isActive || alternativeSearch == null) {
                        return@alternatives
                    }
                    try {
                        // The prioritization is the bitwise OR of the two flag values, so both
                        // options apply to each on-demand loader.
                        val prioritization = LoaderPrioritizationOptions(
                            LoaderPrioritizationOptions.lockedVisitedOffers.valueInt
                                    or LoaderPrioritizationOptions.unremovableVisitedOffers.valueInt
                        )
                        val onDemandLoader = AlternativeSearchLoader(alternativeSearch, prioritization, searchWebService)
                        val onDemandLoaderConvertible = AlternativeSearchLoaderConvertible(onDemandLoader)
                        val onDemandFeed = SearchFeedAdapter(onDemandLoaderConvertible)
                        val wrapperFeed = ParentSectionSearchFeed(onDemandFeed, SearchFeedParentSectionId(s.sectionId, j))
                        // The new feed joins the combined feed, and its returned observable is
                        // collected so the merged result waits for it.
                        collectedSections.add(combinedFeed.addFeed(wrapperFeed).toObservable())
                    } catch (e: Exception) {
                        // A failure while building one alternative is logged and skips only that
                        // alternative; the others still load.
                        HtgErrorUtils.logThrowable(e, AppErrorCategory.search)
                    }
                }
            }
            // This is set before zip subscribes, so results arriving while the added feeds load
            // take the pass-through branch.
            alternativesLoaded = true

            if (collectedSections.isEmpty()) {
                emitter.onNext(result)
            } else {
                // zip emits only after every collected observable has emitted once, then pairs
                // their later emissions in order. The subscription is bound to the emitter, so
                // disposing the merged stream disposes it.
                emitter.setDisposable(Observable.zip(collectedSections) { r ->
                    r.map { i -> i as SearchFeedResult }
                }
                    .map { r ->
                        // no matter what was in the other results,
                        // only the last one is used
                        r.lastOrNull() ?: result
                    }
                    .subscribe { r -> emitMerged(emitter, r) })
            }
        }
    }

    /**
     * Called once for each zipped emission, so each later round of emissions from the added feeds
     * yields another merged result downstream.
     */
    private fun emitMerged(
        emitter: ObservableEmitter<SearchFeedResult>,
        r: SearchFeedResult
    ) {
        SearchExecutors.mustBeOnInternal()
        emitter.onNext(r)
    }
}
