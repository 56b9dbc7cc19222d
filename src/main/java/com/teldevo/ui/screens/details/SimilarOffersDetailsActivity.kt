/*
 * Builds an offer-details list from one of several pluggable offer sources, marks each offer
 * against a single wishlist snapshot, and wraps each offer as a detail card. The class extends
 * DetailsBaseViewModel, forwarding most dependencies to it and supplying the item stream, the
 * tracking screen, the title and diff handling. The OffersSource passed in decides both the title
 * resource and which offers appear. The route's caller type separately decides the tracking
 * screen. initialize runs base setup, then onFirstLoad, then sets the title from the source.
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
import app.booking.orders.FeedRepository
import app.cards.CancellationVisibilityResolver
import app.cards.DetailsCardAdapter
import app.config2.DataLoader
import app.config2.OrderService
import kotlinx.coroutines.CoroutineScope
import app.counter.AiSummaryTracker
import app.counter.CounterHolder
import app.csat.CsatEligibility
import app.csat2.CsatCardContent
import app.csat2.CsatSheetPresenterFactory
import app.details2.CancellationTitle
import app.details2.ClickOutHandler
import app.details2.ClickOutTracker
import app.details2.DetailsListManager
import app.details2.SalesPriceUpdateFlow
import app.di.AnalyticsSink
import app.di.AppConfig
import app.di.EnvironmentProvider
import app.di.UserSession
import app.coroutines.IoCoroutineDispatcher
import app.feed.model.DetailsItem
import app.feed.model.NotFoundItem
import app.feed.offers.OffersCollector
import app.feed.offers.SearchFeedResults
import app.feed.offers.StoredOffersSource
import app.format.DateFormatters
import app.format.EnvironmentSettings
import app.models.wishlist.TrackingUrlBuilder
import app.network.ApiService
import app.offer.price.CompositeOfferPriceFeedCollection
import app.offers.details.OfferDetailsLoader
import app.offers.price.OfferPriceModelFactory
import app.performance.PerformanceTracker
import app.resources.StringResourceIds
import app.share.ShareLinkBuilder
import app.tracking.Tracker
import app.ui.common.DiffUtilResult
import app.ui.common.WishListTracker
import app.ui.common.WishlistUseCase
import presentation.base.StateHolder
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable
import reviews.OfferDetailsCache
import reviews.RatingMapper
import reviews.ReviewsService

/**
 * Only searchParams and offersIds are kept as properties; dataSource,
 * cancellationDetailsVisibilityResolver, compositionPriceStateFactory and csatCardComponent are
 * used here rather than forwarded, and everything else goes positionally to the base constructor.
 */
class SimilarOffersDetailsActivity(
    activity: AppCompatActivity,
    tracker: Tracker,
    localConfig: AppConfig,
    remoteConfig: DataLoader,
    mainApi: ApiService,
    dataSource: OffersSource,
    environmentSettings: EnvironmentSettings,
    appDateFormatters: DateFormatters,
    wishList: WishListRepository,
    session: UserSession,
    offerSearch: OfferDetailsLoader,
    offerSharing: ShareLinkBuilder,
    priceFeedCollection: CompositeOfferPriceFeedCollection,
    ordersFeed: FeedRepository,
    offerRatings: ReviewsService,
    offerLimit: Int,
    bookingWebService: OrderService,
    unitsFeed: SearchFeedResults,
    detailsLabelProvider: CancellationTitle,
    cancellationDetailsVisibilityResolver: CancellationVisibilityResolver,
    private val searchParams: SearchParams = SearchParamsBuilder.forDefault(),
    wishListActionManager: WishlistUseCase,
    wishlistTracker: WishListTracker,
    openDetailsRouteFactory: SearchArgs,
    private val offersIds: List<String> = listOf(),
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
    activity,
    tracker,
    localConfig,
    remoteConfig,
    mainApi,
    environmentSettings,
    appDateFormatters,
    wishList,
    session,
    offerSearch,
    offerSharing,
    priceFeedCollection,
    ordersFeed,
    offerRatings,
    offerLimit,
    bookingWebService,
    unitsFeed,
    detailsLabelProvider,
    wishListActionManager,
    wishlistTracker,
    openDetailsRouteFactory,
    clickOutRouteResolver,
    clockOutTracker,
    viewedOffersHistory,
    openJmGuestsResultRouteFactory,
    openDetailsMapRouteFactory,
    rewardsStateManager,
    environmentProvider,
    openDescriptionRouteFactory,
    coroutineScope,
    abTestsManager,
    aiSummariesTracker,
    salesArgumentUpdateHandler,
    ioCoroutineDispatcher,
    openReviewsRouteFactory,
    reviewsManager,
    reviewUtils,
    clickOutUriGenerator,
    openContactFormRouteFactory,
    performanceTracker,
    csatCardComponentHandlerFactory,
    detailsSessionInfo,
    csatAvailability,
) {
    // Built during construction with this instance and the REGULAR card type; the same instance is
    // returned by every detailsListManager call.
    private val detailsController =
        DetailsListManager(
            viewModel = this,
            type = DetailsCardAdapter.Type.REGULAR,
            cancellationDetailsVisibilityResolver = cancellationDetailsVisibilityResolver,
            compositionPriceStateFactory = compositionPriceStateFactory,
            remoteConfig = remoteConfig,
            performanceTracker = performanceTracker,
            csatCardComponent = csatCardComponent,
        )

    // Set to the raw offer list of each mapped emission; it stays null until the first emission
    // arrives.
    private var lastOffers: List<Offer>? = null

    // Resolved lazily on first getTrackingScreen call, so the route's caller type is read then, not
    // at construction. Any caller type other than these three throws on that first access.
    private val screen =
        lazy {
            when (getDetailsRoute().callerType) {
                SearchArgs.CallerType.TOP_OFFERS -> TrackingScreen.POPULAR_DETAILS
                SearchArgs.CallerType.VIEWED_OFFERS -> TrackingScreen.RECENT_DETAILS
                SearchArgs.CallerType.STATIC_OFFERS -> TrackingScreen.BOOKING_OFFER_DETAILS
                else -> throw IllegalArgumentException("Unhandled callerId")
            }
        }

    // Used both for the item stream and for the title resource, so the source picks the content
    // and the heading together.
    private val offersSource = dataSource

    // combineLatest emits only after both streams have emitted. Because the wishlist stream is cut
    // to one value, every later offers emission is paired with that same first wishlist snapshot,
    // so wishlist changes alone never trigger a new emission.
    override fun createItemsObservable(): Observable<List<Any>> =
        Observable
            .combineLatest(
                offersSource.getOffers(),
                getWishListManager().observeOffers().take(1),
            ) { regularOffers, offersInWishlist ->
                OffersWithWishlist(regularOffers, offersInWishlist)
            }.map { source ->
                source.regularOffers
                    .map { offer ->
                        val offerUnit = getWishListManager().containsOffer(offer, source.wishlistOffers)
                        // The wishlist flag comes from containsOffer against the snapshot, and the
                        // feed index is keyed by the offer id. For offers [A, B] with only B in
                        // the wishlist, this yields two DetailsItems with only the second flagged.
                        // The items are collected into a mutable List<Any> so that a NotFoundItem
                        // can be appended.
                        OfferItem(offer, offerUnit, searchParams, SearchFeedIndex(offer.id))
                    }.mapTo(mutableListOf<Any>()) { item -> DetailsItem(item) }
                    .also {
                        // Shows a not-found placeholder for the first requested id when nothing was loaded
                        if (it.isEmpty()) it.add(NotFoundItem(0, offersIds.firstOrNull().orEmpty()))
                    }.also {
                        // Runs inside map, so the field is overwritten on every emission,
                        // including empty ones.
                        lastOffers = source.regularOffers
                    }
            }

    override val detailsListManager: DetailsListManager
        get() = detailsController

    // This screen has no filters, so the base class gets null.
    override fun getFilters(): Filters? = null

    // The first call evaluates the lazy block, so an unsupported caller type throws here rather
    // than at construction.
    override fun getTrackingScreen(): TrackingScreen = screen.value

    override fun hasSearchBar(): Boolean = false

    // Only the first item is inspected. A NotFoundItem there, which the item stream creates only
    // when no offers were loaded, triggers the event; any other first item does nothing here.
    override fun onDiffResult(diffUtilResult: DiffUtilResult<*>) {
        when (diffUtilResult.items.firstOrNull()) {
            is NotFoundItem -> if (isScreenActive.get()) {
                // The event is sent only while isScreenActive is set, so a diff that lands while
                // the screen is inactive is not reported. getTrackingScreen may evaluate the lazy
                // screen at this point.
                getTracker().beginScreen(getTrackingScreen()).event(
                    "serp",
                    "offer_not_available",
                ).send()
            }
        }
        // Runs after tracking on every path, so the base handling always receives the result.
        super.onDiffResult(diffUtilResult)
    }

    override fun initialize(args: Bundle?) {
        super.initialize(args)
        // Runs after the base initialization and before the title is applied.
        onFirstLoad()
        applyTitle()
    }

    private fun applyTitle() {
        // The string is resolved through the activity from the source's resource id. For example,
        // TopOffersSource gives the popular-properties title.
        titleLabelHolder.set(getActivity().getString(offersSource.getTitleRes()))
    }

    // Pairs the two combineLatest inputs so that the following map can read the offers and the
    // wishlist snapshot by name.
    private class OffersWithWishlist(
        val regularOffers: List<Offer>,
        val wishlistOffers: List<Offer>,
    )

    // Implementations supply the screen title as a string resource id and the stream of offers to
    // list.
    interface OffersSource {
        fun getTitleRes(): Int

        fun getOffers(): Observable<List<Offer>>
    }

    // Wraps each requested id in a placeholder Offer and hands the list to the collector together
    // with the search params. Duplicate ids give duplicate placeholders, and an empty id list
    // passes an empty list.
    class IdsOffersSource(
        private val offersCollector: OffersCollector,
        private val searchParams: SearchParams,
        private val offersIds: List<String>,
    ) : OffersSource {
        override fun getTitleRes(): Int = StringResourceIds.app_serp_details

        override fun getOffers(): Observable<List<Offer>> =
            offersCollector.collectOffers(searchParams, createPlaceholderOffers().toMutableList()).map { it }

        /**
         * Each call builds a fresh list, so every getOffers call starts from new placeholders.
         */
        private fun createPlaceholderOffers(): MutableList<Offer> =
            offersIds
                .mapTo(mutableListOf()) { Offer(it) }
    }

    class TopOffersSource(
        private val topOffers: StoredOffersSource,
    ) : OffersSource {
        override fun getTitleRes(): Int = StringResourceIds.app_fd_popular_properties_title

        /**
         * Both calls happen on every getOffers call.
         */
        override fun getOffers(): Observable<List<Offer>> {
            // The result of this call is discarded; only the observeOffers stream is returned.
            topOffers.observeStoredOffers()
            return topOffers.observeOffers()
        }
    }

    // The fully qualified type is needed because this nested class has the same simple name.
    class ViewedOffersSource(
        private val viewedOffers: app.feed.offers.ViewedOffersSource,
    ) : OffersSource {
        override fun getTitleRes(): Int = StringResourceIds.app_fd_recently_viewed

        /**
         * Only the first viewed-offers list is taken, so later history changes do not update an
         * open screen.
         */
        override fun getOffers(): Observable<List<Offer>> = viewedOffers.observeOffers().take(1)
    }
}
