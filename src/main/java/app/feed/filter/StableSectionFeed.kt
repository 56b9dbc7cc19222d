package app.feed.filter

import app.search7.SearchExecutors
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchFeedDescriptor
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.search.SearchFeedSectionStatus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject
import java.util.UUID

/**
 * StableSectionFeed replaces the id of the first section of the given search feed with the id of a
 * randomly generated placeholder section, so that this id stays the same.
 *
 * If only one section is present, the placeholder section is appended as a second section.
 */
internal class StableSectionFeed(private val delegate: SearchFeed) : SearchFeed {
    private var subscription: Disposable? = null
    /**
     * Captured from the first section of the first non-empty result and never reset, so a later
     * reordering of the delegate's sections does not move the placeholder id.
     */
    private var firstSectionId: String? = null

    /**
     * A new random id for each instance; it stays the same only for the lifetime of this feed.
     */
    val placeholderSection = SearchFeedSection(
        UUID.randomUUID().toString(),
        SearchFeedSectionStatus.LOAD_NOT_STARTED,
        emptyList(),
        SearchFeedDescriptor()
    )

    override val errors get() = delegate.errors
    override val feedback get() = delegate.feedback

    override val result: Observable<SearchFeedResult>
        get() = resultSubject
            .doOnSubscribe { connectUpstream() }

    private val resultSubject: ReplaySubject<SearchFeedResult> = ReplaySubject.create(1)

    /**
     * Runs on the internal executor because it reads and writes firstSectionId. The section
     * matching firstSectionId keeps its status, offers and descriptor but takes the placeholder
     * id.
     */
    private fun rewriteSections(result: SearchFeedResult): SearchFeedResult {
        SearchExecutors.mustBeOnInternal()

        val sections = mutableListOf<SearchFeedSection>()
        result.sections.forEach { section ->
            if (firstSectionId == null) {
                firstSectionId = section.sectionId
            }
            if (section.sectionId == firstSectionId) {
                val clone = SearchFeedSection(placeholderSection.sectionId, section.status, section.offers, section.descriptor)
                sections.add(clone)
            } else {
                sections.add(section)
            }
        }
        if (sections.size == 1) {
            // There is only the first section, add the placeholder as a second one
            if (result.isAllLoaded) {
                // The main search has completed, but ended with too few sections.
                sections.add(
                    SearchFeedSection(
                        placeholderSection.sectionId,
                        SearchFeedSectionStatus.LOAD_COMPLETED,
                        emptyList(),
                        SearchFeedDescriptor()
                    )
                )
            } else {
                sections.add(placeholderSection)
            }
        }
        return SearchFeedResult(sections)
    }

    private fun connectUpstream() {
        // subscription is set in doOnSubscribe before any item arrives, so only the first
        // subscriber connects the delegate.
        if (subscription != null) {
            return
        }
        delegate.result
            .map { s -> rewriteSections(s) }
            .doOnSubscribe { d -> subscription = d }
            .subscribe(resultSubject)
    }

    override fun visit(index: SearchFeedIndex) {
        // Indexes on the placeholder id are translated back to the delegate's real first section
        // id. Before any result has been seen, they pass through unchanged.
        if (firstSectionId == null || index.sectionId != placeholderSection.sectionId) {
            delegate.visit(index)
        } else {
            delegate.visit(SearchFeedIndex(firstSectionId!!, index.offerId))
        }
    }

    override fun leave(index: SearchFeedIndex) {
        if (firstSectionId == null || index.sectionId != placeholderSection.sectionId) {
            delegate.leave(index)
        } else {
            delegate.leave(SearchFeedIndex(firstSectionId!!, index.offerId))
        }
    }

    override fun retry() {
        delegate.retry()
    }
}
