/*
 * Builds the view model for an offer-details screen, choosing the type from the caller type in the
 * navigation args and passing in the factory's collaborators. List, map and comparison-search
 * callers get a DetailsListViewModel fed from shared search data that is looked up by id. Top,
 * viewed and static offer callers get a SimilarOffersDetailsActivity over a matching offers
 * source. Wishlist callers get a DetailsWishListViewModel. Whatever is built has setArgs called
 * with the same args before it is returned.
 */
package app.details2

import androidx.appcompat.app.AppCompatActivity
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.ui.screens.details.DetailsBaseViewModel
import com.teldevo.ui.screens.details.DetailsListViewModel
import com.teldevo.ui.screens.details.DetailsWishListViewModel
import com.teldevo.ui.screens.details.SimilarOffersDetailsActivity
import app.tracking.Tracker
import app.search.WishListService
import app.config2.SharedDataStore
import com.teldevo.shared.common.search.SearchSharedDataInterface
import app.network.ApiService
import app.format.EnvironmentSettings
import app.format.DateFormatters
import app.di.AppConfig
import app.di.UserSession
import app.di.EnvironmentProvider
import app.di.AnalyticsSink
import app.ui.common.WishListTracker
import app.ui.common.WishlistUseCase
import app.share.ShareLinkBuilder
import app.args.JmOfferArgs
import app.args.DescriptionArgs
import app.args.LocationArgs
import app.args.SearchArgs
import app.args.SearchArgs.CallerType
import app.args.GuestsNavigation
import app.args.OfferNavigation
import app.performance.PerformanceTracker
import app.csat.CsatEligibility
import app.csat2.CsatSheetPresenterFactory
import app.csat2.CsatCardContent
import app.counter.CounterHolder
import app.counter.AiSummaryTracker
import app.feed.offers.StoredOffersSource
import app.feed.offers.ViewedOffersSource
import app.feed.offers.OffersCollector
import app.feed.offers.SearchFeedResults
import app.offers.price.OfferPriceModelFactory
import app.offers.details.OfferDetailsLoader
import app.booking.orders.FeedRepository
import app.config2.DataLoader
import app.config2.OrderService
import reviews.ReviewsService
import reviews.OfferDetailsCache
import reviews.RatingMapper
import app.cards.CancellationVisibilityResolver
import kotlinx.coroutines.CoroutineScope
import app.models.wishlist.TrackingUrlBuilder
import app.coroutines.IoCoroutineDispatcher
import presentation.base.StateHolder

/**
 * Holds the collaborators the details view models need and forwards them unchanged; the factory
 * keeps no other state. Some fields reach only one branch: wishListService goes only to the
 * wishlist branch, topOffers only to TOP_OFFERS, viewedOffers only to VIEWED_OFFERS and
 * offersCollector only to STATIC_OFFERS. The rest are passed in every branch, so a new field must
 * be added to each constructor call below that needs it.
 */
class DetailsViewModelFactory(
    private val tracker: Tracker,
    private val localConfig: AppConfig,
    private val remoteConfig: DataLoader,
    private val mainApi: ApiService,
    private val environmentSettings: EnvironmentSettings,
    private val appDateFormatters: DateFormatters,
    private val wishList: WishListRepository,
    private val userSession: UserSession,
    private val offerSearch: OfferDetailsLoader,
    private val offerSharingHelper: ShareLinkBuilder,
    private val ordersFeed: FeedRepository,
    private val offerRatings: ReviewsService,
    private val bookingWebService: OrderService,
    private val offerUnitsFeed: SearchFeedResults,
    private val detailsLabelProvider: CancellationTitle,
    private val cancellationDetailsVisibilityResolver: CancellationVisibilityResolver,
    private val offersCollector: OffersCollector,
    private val topOffers: StoredOffersSource,
    private val viewedOffers: app.feed.offers.ViewedOffersSource,
    private val wishListService: WishListService,
    private val detailsPriceFeedFactory: OfferPriceFeedFactory,
    private val wishListActionManager: WishlistUseCase,
    private val wishlistTracker: WishListTracker,
    private val openDetailsRouteFactory: SearchArgs,
    private val clickOutRouteResolver: ClickOutHandler,
    private val clockOutTracker: ClickOutTracker,
    private val viewedOffersHistory: ViewedOffersHistory,
    private val openJmGuestsResultRouteFactory: GuestsNavigation,
    private val openDetailsMapRouteFactory: LocationArgs,
    private val compositionPriceStateFactory: app.offers.price.OfferPriceModelFactory,
    private val rewardsStateManager: StateHolder,
    private val environmentProvider: EnvironmentProvider,
    private val openDescriptionRouteFactory: DescriptionArgs,
    private val coroutineScope: CoroutineScope,
    private val abTestsManager: AnalyticsSink,
    private val aiSummariesTracker: AiSummaryTracker,
    private val salesArgumentUpdateHandler: SalesPriceUpdateFlow,
    private val ioCoroutineDispatcher: IoCoroutineDispatcher,
    private val openReviewsRouteFactory: OfferNavigation,
    private val reviewsManager: OfferDetailsCache,
    private val reviewUtils: RatingMapper,
    private val clickOutUriGenerator: TrackingUrlBuilder,
    private val openContactFormRouteFactory: JmOfferArgs,
    private val performanceTracker: PerformanceTracker,
    private val csatCardComponentHandlerFactory: CsatSheetPresenterFactory,
    private val csatCardComponent: CsatCardContent,
    private val csatAvailability: CsatEligibility,
    private val detailsSessionInfo: CounterHolder
) {
    // Looks up the shared search data named by args.sharedDataId in the given store and never
    // returns null. A missing id or a missing entry raises IllegalStateException with no message,
    // and an entry of another type raises ClassCastException from the cast.
    private fun findSearchData(provider: SharedDataStore, args: SearchArgs.Args): SearchSharedDataInterface {
        // A null id is rejected before the store is touched.
        val id = args.sharedDataId ?: throw IllegalStateException()
        // Casting to the nullable type lets a null lookup reach the elvis operator, so a missing
        // entry surfaces as IllegalStateException rather than a cast failure.
        return provider.loadSharedData(id) as SearchSharedDataInterface? ?: throw IllegalStateException()
    }

    // Picks the constructor by args.callerType and applies setArgs(args) to whatever the when
    // produces, so every branch returns an instance that already holds its args. The when is an
    // expression with no else, so the compiler requires a branch for every CallerType value;
    // adding a value means adding a branch here. dataProvider may be null because only the list,
    // map and comparison-search branch reads it. For example, callerType WISHLIST ignores
    // dataProvider and builds a DetailsWishListViewModel.
    fun createViewModel(
        activity: AppCompatActivity,
        dataProvider: SharedDataStore?,
        args: SearchArgs.Args
    ): DetailsBaseViewModel = when (args.callerType) {
        // These three caller types share one path and are the only ones backed by shared search
        // data. That data supplies the search service, the item feed and the collection the price
        // feed is built from.
        CallerType.LIST, CallerType.MAP, CallerType.COMPARISON_SEARCH -> {
            // A null store fails here with IllegalStateException carrying this message, before
            // findSearchData runs; the other branches accept a null store.
            checkNotNull(dataProvider) { "SearchDataProvider is required for LIST and MAP" }
            val data = findSearchData(dataProvider, args)
            // Arguments are positional, so their order must follow DetailsListViewModel's
            // parameter order exactly. Unlike the other branches, the price feed comes from
            // createFeedFromCollection with the shared data's offerPriceFeed. The search service
            // and item feed also come from the shared data rather than from factory fields.
            DetailsListViewModel(
                activity, tracker, localConfig, remoteConfig, mainApi,
                environmentSettings, appDateFormatters, data.searchService,
                wishList, userSession, offerSearch, offerSharingHelper,
                detailsPriceFeedFactory.createFeedFromCollection(data.offerPriceFeed, args),
                data.searchItemsFeed, ordersFeed, offerRatings, args.galleryPosition,
                bookingWebService, offerUnitsFeed, detailsLabelProvider,
                cancellationDetailsVisibilityResolver, wishListActionManager, wishlistTracker,
                openDetailsRouteFactory, clickOutRouteResolver, clockOutTracker,
                viewedOffersHistory, openJmGuestsResultRouteFactory,
                openDetailsMapRouteFactory,
                compositionPriceStateFactory,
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
                csatCardComponent,
                csatAvailability,
                detailsSessionInfo
            )
        }
        // Shows offers from topOffers. Apart from the source object, this branch passes the same
        // arguments as VIEWED_OFFERS.
        CallerType.TOP_OFFERS -> {
            val offersSource = SimilarOffersDetailsActivity.TopOffersSource(topOffers)
            // The first twenty arguments are positional and must stay in constructor order; the
            // rest are named and may be reordered. Unlike the STATIC_OFFERS call, no search
            // filters or offer id list are passed.
            SimilarOffersDetailsActivity(
                activity,
                tracker,
                localConfig,
                remoteConfig,
                mainApi,
                offersSource,
                environmentSettings,
                appDateFormatters,
                wishList,
                userSession,
                offerSearch,
                offerSharingHelper,
                detailsPriceFeedFactory.createFeed(args),
                ordersFeed,
                offerRatings,
                args.galleryPosition,
                bookingWebService,
                offerUnitsFeed,
                detailsLabelProvider,
                cancellationDetailsVisibilityResolver,
                wishListActionManager = wishListActionManager,
                wishlistTracker = wishlistTracker,
                openDetailsRouteFactory = openDetailsRouteFactory,
                clickOutRouteResolver = clickOutRouteResolver,
                clockOutTracker = clockOutTracker,
                viewedOffersHistory = viewedOffersHistory,
                openJmGuestsResultRouteFactory = openJmGuestsResultRouteFactory,
                openDetailsMapRouteFactory = openDetailsMapRouteFactory,
                compositionPriceStateFactory = compositionPriceStateFactory,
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
                csatCardComponent = csatCardComponent,
                csatAvailability = csatAvailability,
                detailsSessionInfo = detailsSessionInfo
            )
        }
        // Same construction as TOP_OFFERS except that the source wraps viewedOffers; keep the two
        // calls in step when editing either.
        CallerType.VIEWED_OFFERS -> {
            val offersSource = SimilarOffersDetailsActivity.ViewedOffersSource(viewedOffers)
            // Again twenty positional arguments in constructor order, followed by named ones.
            SimilarOffersDetailsActivity(
                activity, tracker, localConfig, remoteConfig, mainApi,
                offersSource,
                environmentSettings, appDateFormatters, wishList,
                userSession, offerSearch, offerSharingHelper,
                detailsPriceFeedFactory.createFeed(args), ordersFeed,
                offerRatings, args.galleryPosition, bookingWebService,
                offerUnitsFeed, detailsLabelProvider, cancellationDetailsVisibilityResolver,
                wishListActionManager = wishListActionManager,
                wishlistTracker = wishlistTracker,
                openDetailsRouteFactory = openDetailsRouteFactory,
                clickOutRouteResolver = clickOutRouteResolver,
                clockOutTracker = clockOutTracker,
                viewedOffersHistory = viewedOffersHistory,
                openJmGuestsResultRouteFactory = openJmGuestsResultRouteFactory,
                openDetailsMapRouteFactory = openDetailsMapRouteFactory,
                compositionPriceStateFactory = compositionPriceStateFactory,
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
                csatCardComponent = csatCardComponent,
                csatAvailability = csatAvailability,
                detailsSessionInfo = detailsSessionInfo
            )
        }
        // Starts from the single offer named in args.searchFeedIndex and builds an IdsOffersSource
        // from offersCollector, the filters and an id list.
        CallerType.STATIC_OFFERS -> {
            // Only offerId is read from this index.
            val feedIndex = args.searchFeedIndex
            // When the args carry no search params, the filters come from
            // SearchParamsBuilder.forDisabledValidation(), so this branch never passes null
            // filters on.
            val searchFilters = args.searchParams ?: SearchParamsBuilder.forDisabledValidation()
            // The list is mutable and starts with exactly one id. The same list object is handed
            // to both the source and the view model below.
            val offerIds = mutableListOf(feedIndex.offerId)
            val source = SimilarOffersDetailsActivity.IdsOffersSource(offersCollector, searchFilters, offerIds)
            // Every argument here is positional, including searchFilters after the cancellation
            // resolver and offerIds after openDetailsRouteFactory. The order must therefore match
            // the SimilarOffersDetailsActivity parameter order exactly; inserting or moving a
            // parameter in that constructor shifts everything after it.
            SimilarOffersDetailsActivity(
                activity,
                tracker,
                localConfig,
                remoteConfig,
                mainApi,
                source,
                environmentSettings,
                appDateFormatters,
                wishList,
                userSession,
                offerSearch,
                offerSharingHelper,
                detailsPriceFeedFactory.createFeed(args),
                ordersFeed,
                offerRatings,
                args.galleryPosition,
                bookingWebService,
                offerUnitsFeed,
                detailsLabelProvider,
                cancellationDetailsVisibilityResolver,
                searchFilters,
                wishListActionManager,
                wishlistTracker,
                openDetailsRouteFactory,
                offerIds,
                clickOutRouteResolver,
                clockOutTracker,
                viewedOffersHistory,
                openJmGuestsResultRouteFactory,
                openDetailsMapRouteFactory,
                compositionPriceStateFactory,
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
                csatCardComponent,
                csatAvailability,
                detailsSessionInfo
            )
        }
        // Wishlist, wishlist-map and comparison-wishlist callers share this path. It needs no
        // shared data and is the only branch that receives wishListService.
        CallerType.WISHLIST, CallerType.WISHLIST_MAP, CallerType.COMPARISON_WISHLIST -> {
            // All arguments are positional, with wishListService right after wishList, so their
            // order must follow the DetailsWishListViewModel constructor.
            DetailsWishListViewModel(
                activity, tracker, localConfig, remoteConfig, mainApi,
                environmentSettings, appDateFormatters, wishList, wishListService,
                userSession, offerSearch, offerSharingHelper,
                detailsPriceFeedFactory.createFeed(args),
                ordersFeed, offerRatings, args.galleryPosition,
                bookingWebService, offerUnitsFeed, detailsLabelProvider,
                cancellationDetailsVisibilityResolver, wishListActionManager,
                wishlistTracker, openDetailsRouteFactory,
                clickOutRouteResolver,
                clockOutTracker,
                viewedOffersHistory, openJmGuestsResultRouteFactory,
                openDetailsMapRouteFactory,
                compositionPriceStateFactory,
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
                csatCardComponent,
                csatAvailability,
                detailsSessionInfo
            )
        }
    }.apply { setArgs(args) }
}
