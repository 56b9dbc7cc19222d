/*
 * Chains several search feeds one after another and presents them as one feed whose result is the
 * merge of every result received so far. Subscribing to result starts the first feed. Each time a
 * feed reports isAllLoaded, its subscriptions are disposed, currentIndex advances and the next
 * feed is subscribed. Every emitted result is stored under its feed index and re-merged in index
 * order, dropping repeated section ids, and the newest merge is replayed to late subscribers.
 * Errors and feedback from the active feed are forwarded through their own subjects, and
 * mergeResults, subscribeCurrent and addFeed must run on the SearchExecutors internal thread.
 */
package app.feed.filter

import app.search7.SearchExecutors
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchFeedFeedback
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSection
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import java.util.LinkedHashMap
import kotlin.math.min

internal class CombinedSearchFeed(
    private val searchFeeds: MutableList<SearchFeed>
) : SearchFeed {

  /**
   * Latest result per feed index; a feed that has not started yet can hold the placeholder section
   * put here by addFeed.
   */
  private val resultsByIndex = LinkedHashMap<Int, SearchFeedResult>()

  /**
   * Replays only the newest merged result, so a new subscriber gets the current state at once.
   */
  private val resultSubject: ReplaySubject<SearchFeedResult> = ReplaySubject.create(1)

  private val errorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

  private val feedbackSubject: PublishSubject<SearchFeedFeedback> = PublishSubject.create<SearchFeedFeedback>()

  /**
   * Index of the feed being consumed; it reaches searchFeeds.size once the last feed finishes, and
   * then currentFeed() returns null.
   */
  private var currentIndex = 0

  /**
   * Set on the first subscription and never cleared, so addFeed can restart consumption after all
   * earlier feeds have finished.
   */
  private var loading = false

  /**
   * Non-null exactly while a feed is subscribed, which is what subscribeCurrent checks to avoid
   * opening a feed twice.
   */
  private var disposables: CompositeDisposable? = null

  init {
    // With no feeds nothing would ever emit, so an empty result is pushed up front and subscribers
    // still receive a value.
    if (searchFeeds.isEmpty()) {
      resultSubject.onNext(SearchFeedResult(emptyList()))
    }
  }

  private fun currentFeed() = if (currentIndex < searchFeeds.size) searchFeeds[currentIndex] else null

  private fun mergeResults(): SearchFeedResult {
    SearchExecutors.mustBeOnInternal()

    val mergedSections = mutableListOf<SearchFeedSection>()
    val sectionIds = mutableSetOf<String>()
    // Walks every feed index in order. Indexes without an entry return null and are skipped.
    for (index in (0 until searchFeeds.size)) {
      val currentResult = resultsByIndex[index]

      if (currentResult != null) {
        // Keep only the first section seen for each section id
        for (section in currentResult.sections) {
          // For example, feed 0 gives sections a and b and feed 1 gives b and c: the merge is a,
          // b, c, with b taken from feed 0.
          if (!sectionIds.contains(section.sectionId)) {
            mergedSections.add(section)
            sectionIds.add(section.sectionId)
          }
        }
      }
    }

    return SearchFeedResult(mergedSections)
  }

  private fun subscribeCurrent() {
    SearchExecutors.mustBeOnInternal()

    // A feed is already open, so a repeated subscription to result does nothing here.
    if (disposables != null) {
      return
    }

    val currentFeed = currentFeed() ?: return

    loading = true

    // Must exist before the subscribes below, because each doOnSubscribe adds its upstream
    // disposable to it.
    disposables = CompositeDisposable()

    currentFeed.result
        .doOnSubscribe {
          disposables?.add(it)
        }
        .subscribe {
          resultsByIndex[currentIndex] = it

          val result = mergeResults()

          resultSubject.onNext(result)

          if (it.isAllLoaded) {
            // Once the active feed has loaded everything, it is closed and the call below opens
            // the next one; after the last feed, currentFeed() is null and the chain stops.
            currentIndex++

            disposables?.dispose()
            disposables = null

            subscribeCurrent()
          }
        }

    currentFeed.errors
        .doOnSubscribe {
          disposables?.add(it)
        }.subscribe {
          errorSubject.onNext(it)
        }

    currentFeed.feedback
        .doOnSubscribe {
          disposables?.add(it)
        }.subscribe {
          feedbackSubject.onNext(it)
        }
  }

  override val errors: Observable<Throwable> get() {
    // Subscribing to errors also asks the active feed to retry.
    return errorSubject.doOnSubscribe {
      retry()
    }
  }

  override val feedback: Observable<SearchFeedFeedback> get() {
    return feedbackSubject
  }

  override val result: Observable<SearchFeedResult> get() {
    // Feeds are consumed lazily, starting only when someone subscribes to result.
    return resultSubject.doOnSubscribe {
      subscribeCurrent()
    }
  }

  override fun leave(index: SearchFeedIndex) {
    if (searchFeeds.isEmpty()) {
      return
    }

    // Only feeds 0 through currentIndex have been opened, clamped to the last feed once all are
    // done; with 3 feeds and currentIndex 3, lastIndex is 2.
    val lastIndex = min(searchFeeds.size - 1, currentIndex)

    if (lastIndex < 0) {
      return
    }

    (0..lastIndex).forEach {
      searchFeeds[it].leave(index)
    }
  }

  override fun retry() {
    currentFeed()?.retry()
  }

  override fun visit(index: SearchFeedIndex) {
    if (searchFeeds.isEmpty()) {
      return
    }

    val lastIndex = min(searchFeeds.size - 1, currentIndex)

    if (lastIndex < 0) {
      return
    }

    (0..lastIndex).forEach {
      searchFeeds[it].visit(index)
    }
  }

  fun addFeed(searchFeed: SearchFeed): Single<SearchFeedResult> {
    // The body runs only when the returned Single is subscribed.
    return Single.create<SearchFeedResult> {
      SearchExecutors.mustBeOnInternal()

      // The wrapper supplies a placeholder section that stands in for the new feed until it emits.
      val currentFeed = StableSectionFeed(searchFeed)
      searchFeeds.add(currentFeed)

      // Storing the placeholder under the new index makes it part of the merged result straight
      // away.
      resultsByIndex[searchFeeds.size - 1] = SearchFeedResult(listOf(currentFeed.placeholderSection))

      val result = mergeResults()

      // If every earlier feed has finished, disposables is null and currentIndex points at the new
      // feed, so this opens it; otherwise the guard in subscribeCurrent makes the call a no-op.
      if (loading) {
        subscribeCurrent()
      }

      it.onSuccess(result)
    }
  }
}
