/*
 * Drives a details list screen from search data. It listens to the search service's results to
 * record the first section, which sets the title and count labels once. It also turns the search
 * item feed into list rows and sends feed errors into the loading and error state inherited from
 * DetailsBaseViewModel. `initialize` runs `onFirstLoad` itself, so the results subscription starts
 * before the error subscription. Filters, bounds and location label are all read from the stored
 * section, so they stay empty until one arrives.
 */
package com.teldevo.ui.screens.details

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.args.DescriptionArgs
import app.args.GuestsNavigation
import app.args.JmOfferArgs
import app.args.LocationArgs
import app.args.OfferNavigation
import app.args.SearchArgs
import app.chat.model.ChatItem
import app.cards.DetailsCardAdapter
import app.cards.CancellationVisibilityResolver
import app.csat.CsatEligibility
import app.csat2.CsatCardContent
import app.csat2.CsatSheetPresenterFactory
import app.config2.DataLoader
import app.config2.OrderService
import app.details2.CancellationTitle
import app.details2.ClickOutHandler
import app.details2.ClickOutTracker
import app.details2.DetailsListManager
import app.details2.SalesPriceUpdateFlow
import app.di.AnalyticsSink
import app.di.AppConfig
import app.di.EnvironmentProvider
import app.di.UserSession
import app.feed.model.DetailsItem
import app.feed.offers.SearchFeedResults
import app.booking.orders.FeedRepository
import app.format.DateFormatters
import app.format.EnvironmentSettings
import app.errors2.ExceptionMapper
import app.errors2.logThrowable
import app.network.ApiService
import app.offer.price.CompositeOfferPriceFeedCollection
import app.offers.details.OfferDetailsLoader
import app.offers.price.OfferPriceModelFactory
import app.performance.PerformanceTracker
import app.models.wishlist.TrackingUrlBuilder
import app.resources.StringResourceIds
import app.share.ShareLinkBuilder
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.ui.common.WishListTracker
import app.ui.common.WishlistUseCase
import app.counter.CounterHolder
import app.counter.AiSummaryTracker
import presentation.base.StateHolder
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.search.SearchItemFeedLegacy
import com.teldevo.shared.common.search.SearchService
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import app.coroutines.IoCoroutineDispatcher
import reviews.OfferDetailsCache
import reviews.RatingMapper
import reviews.ReviewsService
import kotlinx.coroutines.CoroutineScope

/**
 * Nearly every dependency goes straight to DetailsBaseViewModel. `search` and `searchFeed` are
 * kept here, and the cancellation resolver, price state factory and CSAT card content feed only
 * the list manager built below.
 */
@ScreenTracked(TrackingScreen.DETAILS)
class DetailsListViewModel(
    activity: AppCompatActivity,
    tracker: Tracker,
    localConfig: AppConfig,
    remoteConfig: DataLoader,
    mainApi: ApiService,
    environmentSettings: EnvironmentSettings,
    appDateFormatters: DateFormatters,
    search: SearchService,
    wishList: WishListRepository,
    userSession: UserSession,
    offerSearch: OfferDetailsLoader,
    offerSharing: ShareLinkBuilder,
    offerPriceFeedCollection: CompositeOfferPriceFeedCollection,
    searchFeed: SearchItemFeedLegacy,
    ordersFeed: FeedRepository,
    offerRatings: ReviewsService,
    limit: Int,
    bookingWebService: OrderService,
    unitsFeed: SearchFeedResults,
    detailsLabelProvider: CancellationTitle,
    cancellationDetailsVisibilityResolver: CancellationVisibilityResolver,
    wishListActionManager: WishlistUseCase,
    wishlistTracker: WishListTracker,
    openDetailsRouteFactory: SearchArgs,
    clickOutRouteResolver: ClickOutHandler,
    clockOutTracker: ClickOutTracker,
    viewedOffersHistory: ViewedOffersHistory,
    openJmGuestsResultRouteFactory: GuestsNavigation,
    openDetailsMapRouteFactory: LocationArgs,
    compositionPriceStateFactory: OfferPriceModelFactory,
    rewardsStateManager: StateHolder,
    environmentProvider: EnvironmentProvider,
    openDescriptionRouteFactory: DescriptionArgs,
    coroutineScope: CoroutineScope,
    abTestsManager: AnalyticsSink,
    aiSummariesTracker: AiSummaryTracker,
    salesArgumentUpdateHandler: SalesPriceUpdateFlow,
    ioCoroutineDispatcher: IoCoroutineDispatcher,
    openReviewsRouteFactory: OfferNavigation,
    reviewsManager: OfferDetailsCache,
    reviewUtils: RatingMapper,
    clickOutUriGenerator: TrackingUrlBuilder,
    openContactFormRouteFactory: JmOfferArgs,
    performanceTracker: PerformanceTracker,
    csatCardComponentHandlerFactory: CsatSheetPresenterFactory,
    csatCardComponent: CsatCardContent,
    csatAvailability: CsatEligibility,
    detailsSessionInfo: CounterHolder,
) : DetailsBaseViewModel(
    activity = activity,
    tracker = tracker,
    localConfig = localConfig,
    remoteConfig = remoteConfig,
    mainApi = mainApi,
    environmentSettings = environmentSettings,
    appDateFormatters = appDateFormatters,
    wishList = wishList,
    userSession = userSession,
    offerSearch = offerSearch,
    offerSharing = offerSharing,
    offerPriceFeedCollection = offerPriceFeedCollection,
    ordersFeed = ordersFeed,
    offerRatings = offerRatings,
    limit = limit,
    bookingWebService = bookingWebService,
    unitsFeed = unitsFeed,
    detailsLabelProvider = detailsLabelProvider,
    wishListActionManager = wishListActionManager,
    wishlistTracker = wishlistTracker,
    openDetailsRouteFactory = openDetailsRouteFactory,
    clickOutRouteResolver = clickOutRouteResolver,
    clockOutTracker = clockOutTracker,
    viewedOffersHistory = viewedOffersHistory,
    openJmGuestsResultRouteFactory = openJmGuestsResultRouteFactory,
    openDetailsMapRouteFactory = openDetailsMapRouteFactory,
    rewardsStateManager = rewardsStateManager,
    environmentProvider = environmentProvider,
    openDescriptionRouteFactory = openDescriptionRouteFactory,
    coroutineScope = coroutineScope,
    abTestsManager = abTestsManager,
    aiSummariesTracker = aiSummariesTracker,
    salesArgumentUpdateHandler = salesArgumentUpdateHandler,
    ioCoroutineDispatcher = ioCoroutineDispatcher,
    openReviewsRouteFactory = openReviewsRouteFactory,
    reviewsManager = reviewsManager,
    reviewUtils = reviewUtils,
    clickOutUriGenerator = clickOutUriGenerator,
    openContactFormRouteFactory = openContactFormRouteFactory,
    performanceTracker = performanceTracker,
    csatCardComponentHandlerFactory = csatCardComponentHandlerFactory,
    detailsSessionInfo = detailsSessionInfo,
    csatEligibility = csatAvailability,
) {

    private val searchService: SearchService = search
    private val searchFeed: SearchItemFeedLegacy = searchFeed
    // Set from the subscribe callback in `onFirstLoad`, so a repeated call can dispose the earlier
    // results stream before opening a new one.
    private var resultsSubscription: Disposable? = null

    // Built with the regular card type and a reference to this view model, and handed out through
    // the `detailsListManager` override.
    private val detailsListState: DetailsListManager = DetailsListManager(
        viewModel = this,
        type = DetailsCardAdapter.Type.REGULAR,
        cancellationDetailsVisibilityResolver = cancellationDetailsVisibilityResolver,
        compositionPriceStateFactory = compositionPriceStateFactory,
        remoteConfig = remoteConfig,
        performanceTracker = performanceTracker,
        csatCardComponent = csatCardComponent,
    )

    // Computed on the first `getLocationLabel` call and then kept, so a section stored after that
    // read does not change the returned label.
    private val locationLabelLazy = lazy { resolveLocationLabel() }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // Drops a still-live earlier subscription so two result streams never update the section
        // state at once.
        if (resultsSubscription != null && !resultsSubscription!!.isDisposed) {
            resultsSubscription!!.dispose()
        }

        // Only the first section of each non-empty result list is used, and empty lists are
        // skipped. The stream is bound to the view model's lifetime through `untilDestroy`, and
        // errors are only logged.
        searchService.results
            .filter { result -> result.component1().isNotEmpty() }
            .map { result -> result.component1()[0] }
            .compose(this.untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::handleSearchSection,
                { e -> e.logThrowable(AppErrorCategory.details) },
                this::onResultsComplete,
                { disposable -> resultsSubscription = disposable },
            )
    }

    // Completion of the results stream needs no action, so this stays empty.
    private fun onResultsComplete() {
        // do nothing
    }

    private fun handleSearchSection(result: SearchFeedSection) {
        updateSectionState(result)
    }

    // `throttleLast` emits at most the newest list per 500 ms window on the computation scheduler.
    // For example, lists arriving at 100, 300 and 450 ms yield only the 450 ms list when the
    // window closes. The mapping then runs on that thread.
    override fun createItemsObservable(): Observable<List<ChatItem>> {
        return searchFeed.getResults()
            .throttleLast(500, TimeUnit.MILLISECONDS, Schedulers.computation())
            .map { feedItems -> buildFeedItems(feedItems) }
    }

    override val detailsListManager: DetailsListManager
        get() = detailsListState

    // Returns the stored section's filter details, or null while no section has arrived or the
    // section has none.
    override fun getFilters(): Filters? {
        val section = sectionHolder.get()
        return if (section != null && section.descriptor.filterDetails != null) {
            section.descriptor.filterDetails
        } else {
            null
        }
    }

    // Order matters here: the base setup runs first, then the results subscription starts. The
    // title is seeded from the search filters' active location label, which `updateSectionState`
    // later replaces with the section's own title once the first section arrives.
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        onFirstLoad()

        // set initial filters data
        searchService.filters?.location?.activeLabel?.let { label ->
            titleLabelHolder.set(label)
        }

        // register errors handling
        searchFeed.getErrors()
            .compose(this.untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleFeedError, { e -> e.logThrowable(AppErrorCategory.details) })
    }

    override fun getLocationLabel(): String? {
        return locationLabelLazy.value
    }

    // Answers false until a section with filter details is stored; otherwise the filter details
    // decide.
    override fun hasFilterBounds(): Boolean {
        val section = sectionHolder.get()
        return if (section != null && section.descriptor.filterDetails != null) {
            section.descriptor.filterDetails!!.hasBounds()
        } else {
            false
        }
    }

    // Loader rows (the list's only non-offer rows) pass through unchanged, and offers are wrapped with the current search analytics
    // data. Items of any other type are dropped.
    private fun buildFeedItems(feedItems: List<ChatItem>): List<ChatItem> {
        val items = mutableListOf<ChatItem>()
        feedItems.forEach { item ->
            if (item.type.isLoader()) {
                items.add(item)
            }
            // The cast relies on offer-typed items being `OfferItem` instances. The analytics data
            // is read each time a list is built, so rows carry whatever the search service holds
            // at that moment.
            if (item.type.isOffer) {
                items.add(
                    DetailsItem(item as OfferItem, searchService.analyticsData),
                )
            }
        }
        return items
    }

    private fun handleFeedError(e: Throwable) {
        publishError(e)
    }

    // Cancellation is skipped without touching the loading flag or the error holder. Any other
    // error stops loading, is mapped to a localized exception using the context, and is stored.
    // What gets logged is the stored, mapped error rather than the raw one.
    private fun publishError(e: Throwable) {
        if (e is CancellationException) {
            // do nothing
            return
        }
        isLoading.set(false)
        errorHolder.set(ExceptionMapper.toLocalizedException(context, e))
        errorHolder.get()?.let { error ->
            error.logThrowable(AppErrorCategory.details)
        }
    }

    private fun updateSectionState(section: SearchFeedSection) {
        // Only the first section is accepted; later sections leave the title and count labels as
        // they are.
        if (sectionHolder.get() == null) {
            sectionHolder.set(section)
            titleLabelHolder.set(section.descriptor.titleLabel)

            val totalOffersCount = section.descriptor.totalOffersCount
            // With no total count the count label is left untouched. Otherwise the count picks the
            // label: 30 or more uses the section's own label, exactly 0 clears it, and anything
            // else uses the "less than" string. For example, 12 shows the "less than" text, while
            // 45 shows the section's label.
            if (totalOffersCount != null) {
                when {
                    totalOffersCount.value >= 30 -> countLabelHolder.set(totalOffersCount.label)
                    totalOffersCount.value == 0 -> countLabelHolder.set(null)
                    else -> countLabelHolder.set(
                        context.resources.getString(StringResourceIds.app_list_less_then),
                    )
                }
            }
        }
    }

    private fun resolveLocationLabel(): String? {
        val section = sectionHolder.get()
        // Reads the location of the stored section's filter details, giving null when any link in
        // that chain is missing.
        if (section?.descriptor?.filterDetails?.location != null) {
            return section.descriptor.filterDetails!!.location!!.activeLabel
        }
        return null
    }
}
