/*
 * Wraps another search feed and rewrites each emitted result so that every section's descriptor
 * carries the given parent section id. Errors, feedback, visit, leave and retry pass straight
 * through to the wrapped feed. The rewrite builds new section and descriptor objects, keeping
 * section id, status and offers and copying every other descriptor field across unchanged.
 */
package app.feed.filter

import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchFeedDescriptor
import com.teldevo.shared.common.search.SearchFeedFeedback
import com.teldevo.shared.common.search.SearchFeedParentSectionId
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSection
import io.reactivex.Observable

internal class ParentSectionSearchFeed(
    private val searchFeed: SearchFeed,
    private val parentSectionId: SearchFeedParentSectionId
) : SearchFeed {

  override val errors: Observable<Throwable> get() = searchFeed.errors

  override val feedback: Observable<SearchFeedFeedback> get() = searchFeed.feedback

  /**
   * The mapping is applied to each result the wrapped feed emits, separately for each subscriber.
   */
  override val result: Observable<SearchFeedResult> get() {
    return searchFeed
        .result
        .map(::applyParentSection)
  }

  private fun applyParentSection(result: SearchFeedResult): SearchFeedResult {
    return result.withParentSections()
  }

  private fun SearchFeedResult.withParentSections(): SearchFeedResult {
    return SearchFeedResult(sections.map {
      it.withParentSection(parentSectionId)
    })
  }

  private fun SearchFeedSection.withParentSection(
      parentSectionId: SearchFeedParentSectionId?
  ): SearchFeedSection {
    // The arguments are positional, so their order has to match the SearchFeedDescriptor
    // constructor; only the last one is replaced, by the parent id.
    val newDescriptor = SearchFeedDescriptor(
        descriptor.parameters,
        descriptor.totalOffersCount,
        descriptor.titleLabel,
        descriptor.filterDetails,
        descriptor.inlineFilterDetails,
        descriptor.popularDestinations,
        descriptor.story,
        descriptor.legalInfo,
        descriptor.trackerContext,
        descriptor.alternativeSearches,
        descriptor.alternativeSearchTrackerContext,
        parentSectionId
    )
    return SearchFeedSection(sectionId, status, offers, newDescriptor)
  }

  override fun leave(index: SearchFeedIndex) {
    searchFeed.leave(index)
  }

  override fun retry() {
    searchFeed.retry()
  }

  override fun visit(index: SearchFeedIndex) {
    searchFeed.visit(index)
  }
}
