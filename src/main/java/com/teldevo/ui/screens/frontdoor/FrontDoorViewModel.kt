package com.teldevo.ui.screens.frontdoor

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.args.CalendarResultArgs
import app.args.LocationResultNav
import app.args.SearchArgs
import app.args.SearchFiltersNavigation
import app.args.SearchNavigationArgs
import app.args.TitleNav
import app.args.UriArgs
import app.banner.Action2
import app.banner.AssignedVoucherRepository
import app.banner.FortuneRouteViewModel
import app.banner.FrontDoorPresenter
import app.banner.KomootBannerState
import app.banner.WishlistSearchFeed
import app.base2.Route
import app.booking.orders.FeedRepository
import app.config2.DataLoader
import app.config2.OrderService
import app.di.AppConfig
import app.di.EnvironmentProvider
import app.di.UserSession
import app.di.search.StoryTrackingReporter
import app.errors2.HtgErrorUtils
import app.feed.offers.OfferCollection
import app.feed.offers.StoredOffersFeed
import app.feed.offers.StoredOffersSource
import app.feed.offers.ViewedOffersFeed
import app.feed.offers.ViewedOffersSource
import app.format.DateFormatters
import app.format.EnvironmentSettings
import app.format.SettingsFlags
import app.offer.price.PerOfferPriceFeedRegistry
import app.offer.price.PriceDetailsUpdater
import app.offer.price.UnavailableOfferCache
import app.offers.price.OfferPriceModelFactory
import app.promotions.PromotionsController
import app.state.AppPersistentState
import app.state2.SearchStateHolder
import app.story.StoryElementItem
import app.story.StoryElementLoaderFactory
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.ui.adapters2.InlineOfferListAdapter
import app.ui.adapters2.SearchHistoryAdapter
import com.teldevo.data.user.SearchHistory
import com.teldevo.data.user.SearchHistoryEntry
import com.teldevo.feature.story.api.StoryType
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.tracking.TrackingScreen
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The front door, where a search starts: the search button, the promotions, the partner banner's
 * voucher state, top offers, recent searches, viewed and wish-listed offers and the story feed. Built by
 * app.frontdoor.FrontDoorViewModelFactory; [callback] opens the search page of the tab.
 */
@ScreenTracked(TrackingScreen.FRONT_DOOR)
class FrontDoorViewModel(
    tracker: Tracker,
    private val searchHistory: SearchHistory,
    environmentSettings: EnvironmentSettings,
    private val topOffers: StoredOffersSource,
    private val viewedOffers: ViewedOffersSource,
    userSession: UserSession,
    localConfig: AppConfig,
    remoteConfig: DataLoader,
    locations: OfferCollection,
    appPersistentState: AppPersistentState,
    bookingWebService: OrderService,
    ordersFeed: FeedRepository,
    offerAvailabilityCache: UnavailableOfferCache,
    private val recentWishListItemsFeed: WishlistSearchFeed,
    private val recentWishListOfferPriceFeed: OfferPriceFeedCollection,
    private val searchPageArgumentProvider: SearchStateHolder,
    private val openDetailsRouteFactory: SearchArgs,
    private val storyElementsInteractorFactory: StoryElementLoaderFactory,
    private val storyElementsTracker: StoryTrackingReporter,
    appDateFormatters: DateFormatters,
    openGuestsForResultRouteFactory: SearchFiltersNavigation,
    openCalendarForResultRouteFactory: CalendarResultArgs,
    compositionPriceStateFactory: OfferPriceModelFactory,
    openCustomTabRouteFactory: UriArgs,
    private val openAutocompleteRouteFactory: SearchNavigationArgs,
    private val callback: Action2,
    appBuildInfo: SettingsFlags,
    externalVoucherFacadeHandler: AssignedVoucherRepository,
    environmentProvider: EnvironmentProvider,
    signInBottomSheetDialogRouteFactory: TitleNav,
    val fortuneBannerDelegate: FortuneRouteViewModel,
    offerPriceDetailsUpdater: PriceDetailsUpdater,
    private val coroutineScope: CoroutineScope,
) : tabs.BaseScreenPresenter(tracker) {

    /**
     * The banners' state; FrontDoorPresenter fills the partner (Komoot) banner's part, which the
     * fragment draws with app.banner.KomootBanner.
     */
    data class State2(val komootBannerState: KomootBannerState = KomootBannerState())

    val state = MutableStateFlow(State2())

    /** The partner voucher banner: its visibility, the user's voucher and its actions. */
    val komootBannerPresenter = FrontDoorPresenter(
        state, externalVoucherFacadeHandler, environmentProvider, coroutineScope, openCustomTabRouteFactory,
        signInBottomSheetDialogRouteFactory, remoteConfig,
    ) { navigate(it as Route) }

    /** The promotion cards above the sections; FrontDoorVisibilityManager waits on its loads. */
    val komootBannerDelegate = PromotionsController(
        tracker, TrackingScreen.FRONT_DOOR, userSession, localConfig, remoteConfig, appPersistentState,
        environmentSettings, ordersFeed, appDateFormatters, openCustomTabRouteFactory,
    )

    // Loads of the front door's sections. FrontDoorVisibilityManager shows a section only once the
    // loads it waits for have settled.
    val isLoadingTopOffersState = ObservableBoolean(false)
    val isLoadingRecentSearchesState = ObservableBoolean(false)
    val isLoadingViewedOffersState = ObservableBoolean(false)
    val isRefreshingOffersState = ObservableBoolean(false)
    val isLoadingOrdersState = ObservableBoolean(false)
    val isLoadingEvneTiaState = ObservableBoolean(false)
    val isLoadingWishListOffersState = ObservableBoolean(false)

    /** The message of the last failed section load; each new value marks the error state. */
    val loadErrorMessage = ObservableField<String>()

    /** The story feed's elements; the single-story section has none of its own. */
    val storyFeedLiveData = MutableLiveData<List<StoryElementItem>>()
    val singleStoryState = MutableLiveData<List<StoryElementItem>>()
    val singleStoryLiveData = MutableLiveData<List<StoryElementItem>>()

    /** Recent searches; a click searches again with the entry's parameters. */
    val recentSearchesAdapter = SearchHistoryAdapter(
        appDateFormatters,
        object : SearchHistoryAdapter.OnEntryClickListener {
            override fun onEntryClick(entry: SearchHistoryEntry, position: Int) {
                searchPageArgumentProvider.updateSearch(entry.toSearchParams(), SearchOrigin.RECENT_FD)
                callback.execute()
            }
        }
    )

    /** The offer sections with their prices (InlineOfferListAdapter's list types); a click opens the details. */
    val viewedOffersAdapter = InlineOfferListAdapter(this, 201, compositionPriceStateFactory)
    val topOffersAdapter = InlineOfferListAdapter(this, 202, compositionPriceStateFactory)
    val wishListAdapter = InlineOfferListAdapter(this, 203, compositionPriceStateFactory)

    private val topOffersPriceFeed = PerOfferPriceFeedRegistry(
        StoredOffersFeed(topOffers), bookingWebService, remoteConfig, offerAvailabilityCache, offerPriceDetailsUpdater,
    )
    private val viewedOffersPriceFeed = PerOfferPriceFeedRegistry(
        ViewedOffersFeed(viewedOffers), bookingWebService, remoteConfig, offerAvailabilityCache, offerPriceDetailsUpdater,
    )

    init {
        komootBannerPresenter.start()
        fortuneBannerDelegate.updateSignInSheetVisibility()
        loadTopOffers()
        loadStoryFeed()
        loadRecentSearches()
        loadViewedOffers()
        loadWishListOffers()
    }

    fun <T> transformer(): LifecycleTransformer<T> = untilDestroy()

    /** Back on the front door, the partner voucher follows the current session (the user may have signed in). */
    override fun setTabVisible(visible: Boolean) {
        if (visible && !isTabVisible) coroutineScope.launch { komootBannerPresenter.refresh() }
        super.setTabVisible(visible)
    }

    /** The promotions stop loading and let go of their list with the screen. */
    override fun release() {
        komootBannerDelegate.release()
        super.release()
    }

    /** The top offers, again on each price update. */
    private fun loadTopOffers() {
        isLoadingTopOffersState.set(true)
        topOffers.observeOffers()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(transformer())
            .subscribe(
                { offers ->
                    topOffersAdapter.setOffers(offers)
                    topOffersAdapter.notifyDataSetChanged()
                    isLoadingTopOffersState.set(false)
                },
                { onSectionError(isLoadingTopOffersState, it) }
            )
    }

    fun onPopularOffersFeedClick(searchFeedIndex: SearchFeedIndex) =
        openDetails(SearchArgs.Args(searchFeedIndex, SearchArgs.CallerType.TOP_OFFERS, "frontdoor_top_offers"))

    fun onViewedOffersFeedClick(searchFeedIndex: SearchFeedIndex) =
        openDetails(SearchArgs.Args(searchFeedIndex, SearchArgs.CallerType.VIEWED_OFFERS, "frontdoor_viewed_offers"))

    fun onStaticOfferClick(offerItem: OfferItem) =
        openDetails(
            SearchArgs.Args(offerItem.searchFeedIndex, SearchArgs.CallerType.STATIC_OFFERS, "frontdoor", offerItem.searchParams)
        )

    private fun openDetails(args: SearchArgs.Args) {
        navigate(openDetailsRouteFactory.create(args))
    }

    /** Prices of the listed offers, from the price feed of their section. */
    fun observeTopOfferPrice(offerId: String): Observable<OfferPriceInfo> = topOffersPriceFeed.observeOfferPrice(offerId)

    fun observeViewedOfferPrice(offerId: String): Observable<OfferPriceInfo> = viewedOffersPriceFeed.observeOfferPrice(offerId)

    fun observeWishListOfferPrice(offerId: String): Observable<OfferPriceInfo> = recentWishListOfferPriceFeed.observeOfferPrice(offerId)

    fun priceInfoTransformer(): LifecycleTransformer<OfferPriceInfo> = untilDestroy()

    /** A price's discount tooltip shows the offer's providers. */
    fun trackOfferProvidersScreen() {
        trackScreen(TrackingScreen.OFFER_PROVIDERS)
    }

    /** The story feed's elements. */
    private fun loadStoryFeed() {
        coroutineScope.launch {
            try {
                storyFeedLiveData.value = storyElementsInteractorFactory.createStoryElementLoader(StoryType.FEED)
                    .loadStoryElements(SearchParamsBuilder.forDefault())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                HtgErrorUtils.logThrowable(e, AppErrorCategory.frontDoor)
            }
        }
    }

    /** A story element's link or button: tracked, then opened by [open]. */
    fun onStoryElementClick(item: StoryElementItem, url: String, open: (String) -> Unit) {
        storyElementsTracker.trackItemClick(TrackingScreen.FRONT_DOOR, item, url)
        open(url)
    }

    private fun loadRecentSearches() {
        isLoadingRecentSearchesState.set(true)
        @Suppress("UNCHECKED_CAST")
        (searchHistory.observeSearches() as Observable<List<SearchHistoryEntry>>)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(transformer())
            .subscribe(
                { entries ->
                    // A later list (a new search) is a refresh: the sections' visibilities follow it.
                    isRefreshingOffersState.set(true)
                    recentSearchesAdapter.setEntries(entries)
                    recentSearchesAdapter.notifyDataSetChanged()
                    isLoadingRecentSearchesState.set(false)
                    isRefreshingOffersState.set(false)
                },
                { onSectionError(isLoadingRecentSearchesState, it) }
            )
    }

    /** The viewed offers (those opened from the results), newest first, again on each change. */
    private fun loadViewedOffers() {
        isLoadingViewedOffersState.set(true)
        viewedOffers.observeOffers()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(transformer())
            .subscribe(
                { offers ->
                    isRefreshingOffersState.set(true)
                    viewedOffersAdapter.setOffers(offers)
                    viewedOffersAdapter.notifyDataSetChanged()
                    isLoadingViewedOffersState.set(false)
                    isRefreshingOffersState.set(false)
                },
                { onSectionError(isLoadingViewedOffersState, it) }
            )
        viewedOffers.refresh()
    }

    /** The offers of the user's recent wish list. */
    private fun loadWishListOffers() {
        isLoadingWishListOffersState.set(true)
        recentWishListItemsFeed.observeFeed()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(transformer())
            .subscribe(
                { feed ->
                    wishListAdapter.setOffers(feed.items.filterIsInstance<OfferItem>().map { it.offer })
                    wishListAdapter.notifyDataSetChanged()
                    isLoadingWishListOffersState.set(false)
                },
                { onSectionError(isLoadingWishListOffersState, it) }
            )
    }

    private fun onSectionError(loading: ObservableBoolean, error: Throwable) {
        loading.set(false)
        loadErrorMessage.set(error.message ?: error.javaClass.simpleName)
    }

    /**
     * The layout's search button. The autocomplete goes back here once a location is picked.
     */
    fun onComposeButtonClick() {
        navigate(
            openAutocompleteRouteFactory.createFragment(
                SearchNavigationArgs.Arguments(
                    isNewSearch = true,
                    navigateBackOnResult = true,
                    resultKey = LocationResultNav.LocationResultKey.NEW_SEARCH,
                )
            )
        )
    }

    fun onLocationResult(result: LocationResultNav.LocationResultArgs) {
        searchPageArgumentProvider.updateSearch(result.searchParams, result.searchOrigin)
        callback.execute()
    }
}
