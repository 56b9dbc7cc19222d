/*
 * Runs one search at a time. setSearchParams resets the previous state, builds a feed, forwards
 * the feed's errors and feedback into subjects and marks the status live. Results flow only while
 * a caller subscribes to results. Each emission updates the filters, analytics, search id and
 * offers, and sets the status to completed once everything has loaded. Every reset fires
 * cancelSubject to end the outstanding result streams. Status replays its latest value, starting
 * from cleared.
 */
package app.search

import app.debugutil.FeatureFlag
import app.feed.filter.AlternativeResultsMergingFeed
import app.feed.tracking.SearchFeedAdapter
import app.feed.tracking.SearchLoaderConvertible
import app.format.SettingsFlags
import app.livesearch.SearchLoader
import app.offers.SearchFeedFactory
import app.config2.DataLoader
import app.config2.SearchService2
import app.config2.isConfigEnabled
import app.search7.ObservableSearchFeed
import app.search7.ScheduledSearchWebService
import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.EmptyBody
import com.teldevo.shared.common.model.LoaderPrioritizationOptions
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.merge
import com.teldevo.shared.common.model.offers.OfferPreview
import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchFeedFeedback
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchService
import com.teldevo.shared.common.search.SearchStatus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

open class SearchServiceImpl(
    private val searchWebService: SearchService2,
    private val sdkSearchFeedFactory: SearchFeedFactory,
    private val remoteConfig: DataLoader,
    private val appBuildInfo: SettingsFlags
) : SearchService {

  /**
   * Set only by setSearchParams and cleared by resetState. Subclasses read it through
   * currentSearchParams.
   */
  final override var searchParams: SearchParams? = null
    private set

  /**
   * Accumulates filter details across results. resetState keeps it and only clearFilters drops it,
   * so merges carry over into the next search unless the filters are cleared.
   */
  private var mergedFilters: Filters? = null

  private var feed: SearchFeed? = null

  /**
   * Offer previews from the first section of the latest result, which containsOffer searches.
   */
  private var offers: List<OfferPreview>? = null

  final override var analyticsData: AnalyticsData? = null
    private set
  
  final override var searchId: String? = null
    private set

  private val errorsSubject: PublishSubject<Throwable> = PublishSubject.create()
  private val feedbackSubject: PublishSubject<SearchFeedFeedback> = PublishSubject.create()
  /**
   * A BehaviorSubject, so each new subscriber immediately gets the latest status.
   */
  private val statusSubject: BehaviorSubject<SearchStatus> = BehaviorSubject.createDefault(SearchStatus.cleared())
  /**
   * Fires on every reset to end, via takeUntil, any result stream obtained from results before
   * that reset.
   */
  private val cancelSubject: PublishSubject<EmptyBody> = PublishSubject.create()
  /**
   * Holds the subscriptions to the current feed's errors and feedback. Clearing it on reset stops
   * an old feed from pushing into the subjects.
   */
  private val feedSubscriptions = CompositeDisposable()

  // Captured at construction time, before any result has set the filters
  private val defaultFilters = mergedFilters

  /**
   * Runs whenever something subscribes to errors and asks the current feed, if any, to retry.
   */
  private fun retryOnSubscribe(disposable: Disposable) {
    feed?.retry()
  }

  /**
   * Runs on each result. Partial results leave the status live, and only a result reporting
   * everything loaded emits completed.
   */
  private fun onFeedResult(it: SearchFeedResult) {
    updateFromResult(it)
    if (it.isAllLoaded) {
      statusSubject.onNext(SearchStatus.completed())
    }
  }

  /**
   * Order matters: cancelling first ends live result streams before the feed subscriptions are
   * dropped and the cached fields are cleared. mergedFilters is left as it is.
   */
  private fun resetState() {
    cancelSubject.onNext(EmptyBody.INSTANCE)
    feedSubscriptions.clear()
    feed = null
    analyticsData = null
    searchId = null
    offers = null
    searchParams = null
    statusSubject.onNext(SearchStatus.cleared())
  }

  override fun clearFilters() {
    resetState()
    mergedFilters = null
  }

  /**
   * Returns false when no result has produced offers yet, or after a reset.
   */
  override fun containsOffer(offerId: String): Boolean {
    return offers?.any { it.matchOfferWith(offerId) } == true
  }

  /**
   * Builds the local feed: a SearchLoader with both visited-offer flags OR'd into one options int,
   * wrapped in successive layers and exposed as an ObservableSearchFeed. The loader and the
   * merging layer share the same scheduled web service.
   */
  private fun createFeed(searchParams: SearchParams): SearchFeed {
    val loaderWebService = ScheduledSearchWebService(searchWebService)
    val options = LoaderPrioritizationOptions(
        LoaderPrioritizationOptions.lockedVisitedOffers.valueInt or
            LoaderPrioritizationOptions.unremovableVisitedOffers.valueInt
    )
    return SearchLoader(searchParams, options, loaderWebService)
        .let { SearchLoaderConvertible(it) }
        .let { SearchFeedAdapter(it) }
        .let { AlternativeResultsMergingFeed(it, loaderWebService) }
        .let { ObservableSearchFeed(it) }
  }

  /**
   * Every subscription triggers a retry of the current feed, so subscribing to errors doubles as a
   * retry request.
   */
  override val errors: Observable<Throwable> get() {
    return errorsSubject.doOnSubscribe(::retryOnSubscribe)
  }

  override val feedback: Observable<SearchFeedFeedback> get() {
    return feedbackSubject
  }

  override val filters: Filters? get() {
    // The results' filters (set in updateFromResult); defaultFilters, taken at construction, is always null.
    return mergedFilters
  }

  /**
   * Built on each read from the current feed. It ends when the next reset fires cancelSubject, and
   * without a feed it is empty and completes at once. Cached state updates only while someone is
   * subscribed.
   */
  override val results: Observable<SearchFeedResult> get() {
    return feed?.result?.takeUntil(cancelSubject)?.doOnNext(::onFeedResult) ?: Observable.empty()
  }

  override val status: Observable<SearchStatus> get() {
    return statusSubject
  }

  override fun leave(index: SearchFeedIndex) {
    feed?.leave(index)
  }

  /**
   * Null data gives null, and JSON without a "searchId" key gives null; for example,
   * {"searchId":"x1"} gives "x1". Text that is not a JSON object makes the JSONObject constructor
   * throw JSONException.
   */
  private fun parseSearchId(data: String?): String? {
    return data?.let {
      val jsonObject = JSONObject(it)
      if (jsonObject.has("searchId")) {
        jsonObject.getString("searchId")
      } else {
        null
      }
    }
  }

  /**
   * Only the first section counts. A result with no sections leaves every cached field unchanged.
   */
  private fun updateFromResult(result: SearchFeedResult) {
    (result.sections.takeIf { it.isNotEmpty() }?.get(0))?.let {
      val filterDetails = it.descriptor.filterDetails

      // The first result seeds the filters, and later results merge into them.
      mergedFilters = mergedFilters?.merge(filterDetails) ?: filterDetails
      analyticsData = applyAnalytics(it.descriptor.trackerContext)
      
      // Reads the id from the analytics after applyAnalytics, so a subclass override affects it.
      searchId = parseSearchId(analyticsData?.search?.data)
      
      offers = it.offers.mapNotNull { it.preview }.toList()
    }
  }

  /**
   * Picks the SDK feed when the remote flag is on and the local chain otherwise. Subclasses may
   * supply another feed.
   */
  protected open fun createSearchFeed(searchParams: SearchParams): SearchFeed {
    return if (remoteConfig.isConfigEnabled(FeatureFlag.SdkSearch)) {
      sdkSearchFeedFactory.createFeed(searchParams)
    } else {
      createFeed(searchParams)
    }
  }

  /**
   * Hook that lets subclasses change tracker analytics before they are stored. The default returns
   * them unchanged.
   */
  protected open fun applyAnalytics(originalData: AnalyticsData?): AnalyticsData? {
    return originalData
  }

  protected fun currentSearchParams(): SearchParams? {
    return searchParams
  }

  /**
   * Restarts the search with the accumulated filters as params. It does nothing before any result
   * has set filters, or after clearFilters.
   */
  override fun refresh() {
    mergedFilters?.let {
      setSearchParams(it)
    }
  }

  override fun retry() {
    feed?.retry()
  }

  /**
   * resetState must run first so the old feed's subscriptions and result streams end before the
   * new feed is installed.
   */
  override fun setSearchParams(searchParams: SearchParams) {
    resetState()
    this.searchParams = searchParams
    val newFeed = createSearchFeed(searchParams)
    feed = newFeed
    // Stream failures are forwarded as ordinary onNext values, so errorsSubject itself never
    // terminates.
    feedSubscriptions.add(newFeed.errors.subscribe({ errorsSubject.onNext(it) }, { errorsSubject.onNext(it) }))
    feedSubscriptions.add(feed!!.feedback.subscribe({ feedbackSubject.onNext(it) }, { errorsSubject.onNext(it) }))
    // Status goes live before any result arrives, and onFeedResult later sets it to completed.
    statusSubject.onNext(SearchStatus.live())
  }

  override fun visit(index: SearchFeedIndex) {
    feed?.visit(index)
  }
}
