/*
 * Builds FrontDoorViewModel instances from a fixed set of injected services. The constructor
 * captures every long-lived dependency once; createViewModel then adds the two per-instance
 * values, a coroutine scope and a callback, and hands everything to the view model by name.
 * Nothing is cached or changed between calls, so each call returns a new view model, and all view
 * models made by one factory receive the same service references.
 */
package app.frontdoor

import kotlinx.coroutines.CoroutineScope
import app.args.CalendarResultArgs
import app.args.SearchArgs
import app.args.SearchFiltersNavigation
import app.args.SearchNavigationArgs
import app.args.TitleNav
import app.args.UriArgs
import app.banner.Action2
import app.banner.AssignedVoucherRepository
import app.banner.FortuneRouteViewModel
import app.banner.WishlistSearchFeed
import app.booking.orders.FeedRepository
import app.config2.DataLoader
import app.config2.OrderService
import app.di.search.StoryTrackingReporter
import app.di.AppConfig
import app.di.EnvironmentProvider
import app.di.UserSession
import app.feed.offers.OfferCollection
import app.feed.offers.StoredOffersSource
import app.feed.offers.ViewedOffersSource
import app.format.DateFormatters
import app.format.EnvironmentSettings
import app.format.SettingsFlags
import app.offer.price.PriceDetailsUpdater
import app.offer.price.UnavailableOfferCache
import app.offers.price.OfferPriceModelFactory
import app.state.AppPersistentState
import app.state2.SearchStateHolder
import app.story.StoryElementLoaderFactory
import app.tracking.Tracker
import com.teldevo.data.user.SearchHistory
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.ui.screens.frontdoor.FrontDoorViewModel

/**
 * Each constructor property is passed unchanged to the FrontDoorViewModel parameter with the same
 * name, so the names here follow the view model's parameter names. To give the view model a new
 * dependency, add a property here and a matching named argument in createViewModel. If the new
 * view model parameter has no default value, this file will not compile until both are added.
 */
internal class FrontDoorViewModelFactory(
    private val tracker: Tracker,
    private val searchHistory: SearchHistory,
    private val environmentSettings: EnvironmentSettings,
    private val topOffers: StoredOffersSource,
    private val viewedOffers: ViewedOffersSource,
    private val userSession: UserSession,
    private val localConfig: AppConfig,
    private val remoteConfig: DataLoader,
    private val locations: OfferCollection,
    private val appPersistentState: AppPersistentState,
    private val bookingWebService: OrderService,
    private val ordersFeed: FeedRepository,
    private val offerAvailabilityCache: UnavailableOfferCache,
    private val recentWishListItemsFeed: WishlistSearchFeed,
    private val recentWishListOfferPriceFeed: OfferPriceFeedCollection,
    private val searchPageArgumentProvider: SearchStateHolder,
    private val openDetailsRouteFactory: SearchArgs,
    private val storyElementsInteractorFactory: StoryElementLoaderFactory,
    private val storyElementsTracker: StoryTrackingReporter,
    private val appDateFormatters: DateFormatters,
    private val openGuestsForResultRouteFactory: SearchFiltersNavigation,
    private val openCalendarForResultRouteFactory: CalendarResultArgs,
    private val compositionPriceStateFactory: OfferPriceModelFactory,
    private val openCustomTabRouteFactory: UriArgs,
    private val openAutocompleteRouteFactory: SearchNavigationArgs,
    private val appBuildInfo: SettingsFlags,
    private val externalVoucherFacadeHandler: AssignedVoucherRepository,
    private val environmentProvider: EnvironmentProvider,
    private val signInBottomSheetDialogRouteFactory: TitleNav,
    private val fortuneBannerDelegate: FortuneRouteViewModel,
    private val offerPriceDetailsUpdater: PriceDetailsUpdater,
) {
    // The scope and callback are taken per call, not through the constructor, so one factory can
    // produce several view models that each get a different scope and callback. Because every
    // argument is named, its position in this list does not matter, but each name must exactly
    // match a FrontDoorViewModel parameter.
    fun createViewModel(
        coroutineScope: CoroutineScope,
        callback: Action2,
    ): FrontDoorViewModel = FrontDoorViewModel(
        tracker = tracker,
        searchHistory = searchHistory,
        environmentSettings = environmentSettings,
        topOffers = topOffers,
        viewedOffers = viewedOffers,
        userSession = userSession,
        localConfig = localConfig,
        remoteConfig = remoteConfig,
        locations = locations,
        appPersistentState = appPersistentState,
        bookingWebService = bookingWebService,
        ordersFeed = ordersFeed,
        offerAvailabilityCache = offerAvailabilityCache,
        recentWishListItemsFeed = recentWishListItemsFeed,
        recentWishListOfferPriceFeed = recentWishListOfferPriceFeed,
        searchPageArgumentProvider = searchPageArgumentProvider,
        openDetailsRouteFactory = openDetailsRouteFactory,
        storyElementsInteractorFactory = storyElementsInteractorFactory,
        storyElementsTracker = storyElementsTracker,
        appDateFormatters = appDateFormatters,
        openGuestsForResultRouteFactory = openGuestsForResultRouteFactory,
        openCalendarForResultRouteFactory = openCalendarForResultRouteFactory,
        compositionPriceStateFactory = compositionPriceStateFactory,
        openCustomTabRouteFactory = openCustomTabRouteFactory,
        openAutocompleteRouteFactory = openAutocompleteRouteFactory,
        callback = callback,
        appBuildInfo = appBuildInfo,
        externalVoucherFacadeHandler = externalVoucherFacadeHandler,
        environmentProvider = environmentProvider,
        signInBottomSheetDialogRouteFactory = signInBottomSheetDialogRouteFactory,
        fortuneBannerDelegate = fortuneBannerDelegate,
        offerPriceDetailsUpdater = offerPriceDetailsUpdater,
        coroutineScope = coroutineScope,
    )
}
