/*
 * Decorates a delegate feed by fetching alternative searches once and attaching them to one
 * section's descriptor. Each delegate result goes through createAlternativeObservable. Until a
 * fetch has succeeded, it requests alternatives using the first section's parameters and emits the
 * result with them attached. Afterwards, storeAlternatives has cached the section id and list, so
 * later results get the same list without a new request. Visiting, leaving, retry, errors and
 * feedback go straight to the delegate.
 */
package app.feed.filter

import app.config2.SearchService2
import app.search7.SearchExecutors
import com.teldevo.shared.common.model.AlternativeSearchResult
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchFeedDescriptor
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSection
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class AlternativeSearchLoadingFeed(
    private val delegate: SearchFeed,
    private val searchWebService: SearchService2
) : SearchFeed {
    /**
     * Both fields are set together by storeAlternatives, and only after a successful request.
     * While either is null, each new delegate result starts another request.
     */
    private var selectedSectionId: String? = null
    private var alternativeSearches: List<AlternativeSearchResult>? = null

    override val errors get() = delegate.errors
    override val feedback get() = delegate.feedback

    override fun visit(index: SearchFeedIndex) = delegate.visit(index)

    override fun leave(index: SearchFeedIndex) = delegate.leave(index)

    override fun retry() = delegate.retry()

    /**
     * share() keeps a single delegate subscription however many subscribers there are. It replays
     * nothing to late subscribers.
     */
    private val sharedResult = delegate.result
        .flatMap { r -> createAlternativeObservable(r) }
        .share()

    override val result: Observable<SearchFeedResult>
        get() = sharedResult

    /**
     * Only the section whose id matches is replaced. If that id is no longer present, the returned
     * result holds the same sections as before.
     */
    private fun attachAlternatives(
        result: SearchFeedResult,
        sectionId: String,
        alternatives: List<AlternativeSearchResult>
    ): SearchFeedResult {
        val newSections = result.sections.map { section ->
            if (section.sectionId == sectionId) {
                withAlternativeSearches(section, alternatives)
            } else {
                section
            }
        }
        return SearchFeedResult(newSections)
    }

    private fun withAlternativeSearches(
        section: SearchFeedSection,
        alternatives: List<AlternativeSearchResult>
    ): SearchFeedSection {
        // Every descriptor field is copied in constructor order except the alternative searches,
        // which are replaced. A new descriptor field must be passed here as well.
        val copy = SearchFeedDescriptor(
            section.descriptor.parameters,
            section.descriptor.totalOffersCount,
            section.descriptor.titleLabel,
            section.descriptor.filterDetails,
            section.descriptor.inlineFilterDetails,
            section.descriptor.popularDestinations,
            section.descriptor.story,
            section.descriptor.legalInfo,
            section.descriptor.trackerContext,
            alternatives,
            section.descriptor.alternativeSearchTrackerContext,
            section.descriptor.parentSectionId
        )
        return SearchFeedSection(section.sectionId, section.status, section.offers, copy)
    }

    private fun createAlternativeObservable(result: SearchFeedResult): Observable<SearchFeedResult> {
        return Observable.create<SearchFeedResult> { emitter ->
            SearchExecutors.mustBeOnInternal()
            val sectionId = selectedSectionId
            val alternatives = alternativeSearches
            // Cached alternatives go to the cached section id, even if another section now comes
            // first.
            if (sectionId != null && alternatives != null) {
                emitter.onNext(attachAlternatives(result, sectionId, alternatives))
            } else if (result.sections.isEmpty()) {
                // No sections, emit the original result
                emitter.onNext(result)
            } else {
                // The first section is the one the request is made for, using its descriptor's
                // parameters.
                val candidateSection = result.sections.firstOrNull()
                if (candidateSection != null) {
                    // If the request fails, the original result is emitted and nothing is cached,
                    // so the next delegate result tries again. The request is disposed together
                    // with the emitter.
                    emitter.setDisposable(searchWebService.searchHotels(candidateSection.descriptor.parameters)
                        .toObservable()
                        .map { a -> storeAlternatives(candidateSection, result, a as List<AlternativeSearchResult>) }
                        .onErrorReturnItem(result)
                        .subscribe { r -> emitResult(emitter, r as SearchFeedResult) })
                } else {
                    emitter.onNext(result)
                }
            }
        }
    }

    /**
     * The id and list are cached before attaching, so every later result takes the cached branch.
     */
    private fun storeAlternatives(
        candidateSection: SearchFeedSection,
        result: SearchFeedResult,
        alternatives: List<AlternativeSearchResult>
    ): SearchFeedResult {
        selectedSectionId = candidateSection.sectionId
        alternativeSearches = alternatives
        return attachAlternatives(result, candidateSection.sectionId, alternatives)
    }

    private fun emitResult(
        emitter: ObservableEmitter<SearchFeedResult>,
        r: SearchFeedResult
    ) {
        SearchExecutors.mustBeOnInternal()
        emitter.onNext(r)
    }
}
