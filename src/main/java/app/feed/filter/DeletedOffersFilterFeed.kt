/*
 * Hides offers marked deleted from a delegate feed's results. Each delegate result is combined
 * with the latest list of deleted indexes, and every section's offers are passed through
 * SearchFeedFilter.filterOffers along with the section id. markOfferDeleted and restoreOffer push
 * a new list, which filters the latest delegate result again without the delegate emitting.
 */
package app.feed.filter

import app.search7.SearchExecutors
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSection
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class DeletedOffersFilterFeed(
    private val delegate: SearchFeed
): SearchFeed {
    private val deletedOffers = mutableListOf<SearchFeedIndex>()
    /**
     * The subject starts with the backing list itself. Every later value is a copy, so lists
     * already handed downstream are not changed by later edits.
     */
    private val deletedOffersSubject = BehaviorSubject.createDefault<List<SearchFeedIndex>>(deletedOffers)

    override val errors get() = delegate.errors
    override val feedback get() = delegate.feedback
    override fun visit(index: SearchFeedIndex) = delegate.visit(index)
    override fun leave(index: SearchFeedIndex) = delegate.leave(index)
    override fun retry() = delegate.retry()

    /**
     * combineLatest needs a value from both sources. Because the subject has a starting value, the
     * first delegate result is filtered as soon as it arrives. List changes are delivered on the
     * external executor before the latest result is filtered again.
     */
    private val filteredResult: Observable<SearchFeedResult> = Observable.combineLatest(
        delegate.result,
        deletedOffersSubject.observeOn(Schedulers.from(SearchExecutors.externalExecutor)),
        BiFunction<SearchFeedResult, List<SearchFeedIndex>, SearchFeedResult> { result, deletedIndexes ->
            removeDeletedOffers(result, deletedIndexes)
        }
    )

    override val result: Observable<SearchFeedResult>
        get() = filteredResult

    private fun removeDeletedOffers(
        result: SearchFeedResult,
        deletedIndexes: List<SearchFeedIndex>,
    ): SearchFeedResult = SearchFeedResult(
        result.sections.map { section ->
            filterSection(section, deletedIndexes)
        }
    )

    private fun filterSection(
        section: SearchFeedSection,
        deletedIndexes: List<SearchFeedIndex>,
    ): SearchFeedSection {
        return SearchFeedSection(
            section.sectionId,
            section.status,
            SearchFeedFilter.filterOffers(section.offers, section.sectionId, deletedIndexes),
            section.descriptor
        )
    }

    /**
     * Duplicates are kept: an index marked twice needs two restoreOffer calls before its offer is
     * no longer in the list.
     */
    fun markOfferDeleted(searchFeedIndex: SearchFeedIndex) {
        deletedOffers.add(searchFeedIndex)

        deletedOffersSubject.onNext(deletedOffers.toMutableList()) // Emit a copy of the current list
    }

    fun restoreOffer(searchFeedIndex: SearchFeedIndex) {
        // Only the first matching entry is removed. If nothing matched, nothing is emitted and the
        // results are not filtered again.
        val removed = deletedOffers.remove(searchFeedIndex)
        if (removed) {
            deletedOffersSubject.onNext(deletedOffers.toMutableList())
        }
    }
}
