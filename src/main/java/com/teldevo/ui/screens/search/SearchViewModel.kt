package com.teldevo.ui.screens.search

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.activity.ActivityActionViewModel
import app.args.CalendarResultArgs
import app.args.FeedItemNavigation
import app.args.FiltersResultArgs
import app.args.GuestsResultArgs
import app.args.LocationResultNav
import app.args.OfferDetailsNavigation
import app.args.ResultsDestination
import app.args.SearchArgs
import app.args.SearchFiltersNavigation
import app.args.SearchNavigationArgs
import app.args.UriArgs
import app.base2.BaseNavigationRoute
import app.base2.Route
import app.chat.model.ChatItem
import app.config2.DataLoader
import app.csat2.CsatCardContent
import app.csat2.CsatSheetPresenter
import app.csat2.CsatSheetPresenterFactory
import app.di.AnalyticsSink
import app.di.UserSession
import app.di.orders.SearchDataViewModel
import app.di.search.StoryTrackingReporter
import app.feed.model.AlternativeSearchItem
import app.feed.model.AlternativeSearchItem.AlternativeType
import app.feed.model.CacheKey
import app.feed.model.CsatItem
import app.feed.model.EmptySearchItem
import app.feed.model.InlineFiltersItem
import app.feed.model.LegalInfoItem
import app.feed.model.NotFoundItem
import app.feed.model.PopularLocationItem
import app.feed.model.TopLocationItem
import app.feed.offers.CsatCardInjector
import app.feed.offers.LocationImageEnricher
import app.feed.offers.OfferCollection
import app.fieldstore.ValueStore
import app.filters.PriceFormatter
import app.format.DateFormatters
import app.format.SettingsFlags
import app.map.search.HeaderDataProvider
import app.navigation2.ActionFactory
import app.offers.price.OfferPriceModelFactory
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import app.search.feed.SearchFeedTracker
import app.share.ShareLinkBuilder
import app.story.StoryElementItem
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.tracking5.ScreenVisibilityTracker
import app.ui.common.WishListTracker
import app.ui.common.WishlistUseCase
import com.teldevo.data.user.SearchHistory
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.Value
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.search.HeaderData
import com.teldevo.shared.common.search.KeyFiltersUpdater
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsKey
import com.teldevo.shared.common.search.SearchSharedDataInterface
import com.teldevo.shared.common.search.SearchStatus
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.search.read
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.search.SearchComparisonManager.Companion.withComparedItems
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import ui.search.SearchSessionInfo

/**
 * The search results page. A new page starts the search of its arguments on the shared search
 * service; the list shows the shared items feed, with the compared offers marked. A card opens the
 * offer's details, its heart adds the offer to or removes it from the default wish list.
 */
@ScreenTracked(TrackingScreen.SEARCH)
class SearchViewModel internal constructor(
    fragment: Fragment,
    tracker: Tracker,
    remoteConfig: DataLoader,
    private val userSession: UserSession,
    appDateFormatters: DateFormatters,
    private val searchHistory: SearchHistory,
    private val offerSharingHelper: ShareLinkBuilder,
    private val viewedOffersHistory: ViewedOffersHistory,
    searchFeedTracking: SearchFeedTracker,
    nearbyTracker: OfferCollection?,
    private val mediaPositionLocator: ValueStore,
    mainViewModel: SearchDataViewModel,
    private val args: OfferDetailsNavigation.OfferDetailsArgs,
    private val comparisonManager: SearchComparisonManager,
    private val wishListActionManager: WishlistUseCase,
    wishlistTracker: WishListTracker,
    private val openDetailsRouteFactory: SearchArgs,
    private val storyElementsTracker: StoryTrackingReporter,
    nestedRecyclerImpressionsTracker: ScreenVisibilityTracker,
    private val activityActionHandler: ActivityActionViewModel,
    private val resolveDeepLinkActivityActionFactory: ActionFactory,
    private val mviSearchViewModel: SearchViewModel2,
    private val openMapRouteFactory: FeedItemNavigation,
    private val openGuestsForResultRouteFactory: SearchFiltersNavigation,
    private val openFiltersRouteFactory: ResultsDestination,
    private val openCalendarForResultRouteFactory: CalendarResultArgs,
    compositionPriceStateFactory: OfferPriceModelFactory,
    private val openCustomTabRouteFactory: UriArgs,
    abTestsManager: AnalyticsSink,
    private val priceFormatter: PriceFormatter,
    private val openAutocompleteRouteFactory: SearchNavigationArgs,
    appBuildInfo: SettingsFlags,
    private val performanceTracker: PerformanceTracker,
    csatCardComponent: CsatCardContent,
    csatCardComponentHandlerFactory: CsatSheetPresenterFactory,
    private val csatSearchFeedDecorator: CsatCardInjector,
    private val searchSessionInfo: SearchSessionInfo,
) : SearchOfferPresenter(tracker, appDateFormatters) {

    /**
     * The search started last, until it is kept in the recent searches: that waits for the
     * search's filters, which its first results (offers or the empty-search card) bring.
     */
    private var searchToRecord: SearchParams? = null

    /**
     * The CSAT card's presenter: its state fills the feed's CSAT card, and the sheet it opens is
     * navigated to from this page.
     */
    val csatPresenter: CsatSheetPresenter = csatCardComponentHandlerFactory.create(
        getScope().coroutineContext,
        { route -> navigate(route as Route) },
        TrackingScreen.SEARCH,
    )

    /**
     * Fills the popular locations card's images from the locations repository, when there is one.
     */
    private val locationImageEnricher = nearbyTracker?.let { LocationImageEnricher(it) }

    /** MainActivity's search data that the arguments name: the search service, its items and prices. */
    private val searchData = mainViewModel.getSearchDataProvider().loadSharedData(args.sharedDataId) as SearchSharedDataInterface

    private val searchService
        get() = searchData.searchService

    /**
     * The feed's items that the list has delegates for (SearchFeedAdapter.registerItemDelegates):
     * offers, the CSAT, alternative-search, empty-search, inline filters, popular locations, legal
     * info and not-found cards, the loading footer and story elements.
     */
    val items: Observable<List<ChatItem>>
        get() = searchData.searchItemsFeed.getResults()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { feed -> if (feed.any { it is OfferItem || it is EmptySearchItem }) onResults(feed) }
            .switchMap { feed -> locationImageEnricher?.buildLocationFeed(feed) ?: Observable.just(feed) }
            .switchMap { csatSearchFeedDecorator.withCsatCard(it, csatPresenter) }
            .withComparedItems(comparisonManager)
            .map { feed -> feed.filter { isListed(it) } }

    private fun isListed(item: ChatItem) = item is OfferItem || item is CsatItem || item is AlternativeSearchItem ||
        item is CacheKey || item is EmptySearchItem || item is InlineFiltersItem || item is PopularLocationItem ||
        item is LegalInfoItem || item is NotFoundItem || item is StoryElementItem

    val status: Observable<SearchStatus>
        get() = searchData.searchItemsFeed.getStatus()

    val errors: Observable<Throwable>
        get() = searchData.searchItemsFeed.getErrors()

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // A restored page keeps the search that is running; only a new page starts its own.
        if (savedInstanceState == null) {
            args.searchParams?.let { startSearch(it) }
        }
    }

    /**
     * Runs a search and counts it for the session (the feed's CSAT card waits for more than one).
     */
    private fun startSearch(searchParams: SearchParams) {
        searchService.setSearchParams(searchParams)
        searchSessionInfo.searchCount.incrementAndGet()
        searchToRecord = searchParams
    }

    /**
     * The first results: the page is ready, and an offer link (openSelectedOffer) opens its offer's
     * details once; the search is kept in the recent searches.
     */
    private fun onResults(feed: List<ChatItem>) {
        performanceTracker.stopTrace(PerformanceEvent2.SERP_SCREEN_READY)
        if (args.openSelectedOffer && !mviSearchViewModel.state.value.isNavigationHandled) {
            feed.firstOrNull { it is OfferItem && it.isSelected }?.let {
                mviSearchViewModel.markNavigationHandled()
                onOfferItemRemoved(it as OfferItem)
            }
        }
        recordSearch()
    }

    /**
     * Keeps the started search in the recent searches (the autocompleter lists them) once its
     * filters are known.
     */
    private fun recordSearch() {
        val searchParams = searchToRecord ?: return
        val filters = searchService.filters ?: return
        searchToRecord = null
        searchHistory.addSearch(filters, searchParams, priceFormatter)
    }

    fun refresh() {
        searchData.searchItemsFeed.refresh()
    }

    fun removeAllFilters() {
        val searchParams = searchService.searchParams ?: return
        searchService.clearFilters()
        // The search starts again on its place, dates and guests alone.
        startSearch(
            searchParams.edit().clear(
                SearchParamsKey.LOCATION, SearchParamsKey.PLACE_ID, SearchParamsKey.TO_LOCATION,
                SearchParamsKey.TO_LOCATION_COORDS, SearchParamsKey.GEO_BOUNDS, SearchParamsKey.ARRIVAL,
                SearchParamsKey.DURATION, SearchParamsKey.DATE_RANGE, SearchParamsKey.DATE_RANGE_MODE,
                SearchParamsKey.DAY_OF_WEEK, SearchParamsKey.ADULTS, SearchParamsKey.CHILDREN,
                SearchParamsKey.CHILDREN_AGES,
            ).toSearchParams()
        )
    }

    /**
     * The inline filters card's close button: the feed leaves the card out until the next search
     * clears the status (SearchFeedProvider shows it only while the session is active).
     */
    fun closeInlineFilters(view: View) {
        userSession.setInlineFiltersShown(false)
        searchData.searchItemsFeed.refresh()
    }

    /**
     * A value of the inline filters card was toggled (its active flag is already flipped): the
     * search runs again with the value's property added or removed.
     */
    fun selectProperty(value: Value) {
        val searchParams = searchService.searchParams ?: return
        searchService.setSearchParams(searchParams.edit().updateProperty(value.value, value.isActive).toSearchParams())
    }

    /**
     * The alternative-search card's button: a dates alternative opens the calendar, a filters
     * alternative (prices, amenities, accommodation types) removes the filters, as the empty-search
     * card's recoveries do. The nearby alternatives have no adjusting action.
     */
    fun onAlternativeAdjust(item: AlternativeSearchItem) {
        when (item.searchType) {
            AlternativeType.FALLBACK_DATES, AlternativeType.CLOSEST_DATES -> onChangeDatesClick()
            AlternativeType.PRICE_RANGE, AlternativeType.AMENITIES_FILTER, AlternativeType.ACCOMMODATION_TYPE_FILTER -> removeAllFilters()
            else -> Unit
        }
    }

    /**
     * A story element's link was clicked: tracked as a click, then opened as a deep link.
     */
    fun onOfferLinkShared(item: StoryElementItem, url: String) {
        storyElementsTracker.trackItemClick(getTrackingScreen(), item, url)
        openUrl(url)
    }

    /**
     * A story element's button was clicked: tracked as an opened url, then opened as a deep link.
     */
    fun onOfferLinkOpened(item: StoryElementItem, url: String) {
        storyElementsTracker.trackItemOpenUrl(getTrackingScreen(), item, url)
        openUrl(url)
    }

    private fun openUrl(url: String) {
        activityActionHandler.postActivityAction(
            resolveDeepLinkActivityActionFactory.create(Uri.parse(url), false) { error ->
                error.reportError()
            }
        )
    }

    /**
     * The ranking disclaimer was tapped; the adapter shows its dialog.
     */
    fun openLegalRanking() {
        getTracker().trackClick(getTrackingScreen()).event("legal_info", "ranking_disclaimer").send()
    }

    /**
     * The disclaimer dialog was confirmed: its page opens in a custom tab.
     */
    fun openLegalLink(pageLink: String?) {
        pageLink ?: return
        navigate(openCustomTabRouteFactory.create(UriArgs.Args(pageLink, getTrackingScreen())))
    }

    fun onPopularDestinationSwipe() {
        getTracker().trackClick(getTrackingScreen()).event("popular_destinations", "swipe").send()
    }

    /**
     * A popular destination's card: the search moves to that location, keeping dates, guests and
     * filters.
     */
    fun onPopularDestinationClick(item: TopLocationItem, position: Int) {
        getTracker().trackClick(getTrackingScreen()).event("popular_destinations", "click").send()
        val searchParams = searchService.searchParams ?: return
        searchService.setSearchParams(
            searchParams.edit().removeLocationParams().location(item.details.locationId).toSearchParams()
        )
    }

    /**
     * Opens the calendar for the current search; its result comes back under the SERP key.
     */
    fun onChangeDatesClick() {
        val searchParams = searchService.searchParams ?: return
        navigate(
            openCalendarForResultRouteFactory.create(
                CalendarResultArgs.Arguments(searchParams, CalendarResultArgs.CalendarResultKey.SERP)
            )
        )
    }

    fun applySearchParams(searchParams: SearchParams) {
        startSearch(searchParams)
    }

    /** The header's key filters (dates, guests, filters count) of the search shown. */
    private val keyFiltersUpdater = KeyFiltersUpdater(appDateFormatters)

    /**
     * The header's data, as the map's (MapSearchController3): each new search's params update the key
     * filters and HeaderDataProvider follows that search's results (place). Collected on the main thread.
     */
    val headerData: Flow<HeaderData> = searchService.status.asFlow()
        .mapNotNull { searchService.searchParams }
        .distinctUntilChanged()
        .flatMapLatest { searchParams ->
            keyFiltersUpdater.update(searchParams)
            HeaderDataProvider(keyFiltersUpdater, searchService).createHeaderFlow()
        }

    /** The header's place: the autocompleter, whose location (as the map's) replaces the search's. */
    fun onChangeLocationClick() {
        navigate(
            openAutocompleteRouteFactory.createFragment(
                SearchNavigationArgs.Arguments(
                    isNewSearch = false,
                    navigateBackOnResult = true,
                    resultKey = LocationResultNav.LocationResultKey.UPDATE,
                )
            )
        )
    }

    fun applyLocation(location: SearchParams) {
        val searchParams = searchService.searchParams ?: return
        startSearch(
            searchParams.edit().removeLocationParams().copyParams(
                location, SearchParamsKey.LOCATION, SearchParamsKey.PLACE_ID, SearchParamsKey.TO_LOCATION,
                SearchParamsKey.TO_LOCATION_COORDS,
            ).toSearchParams()
        )
    }

    /** The header's guests; their result comes back under the SERP key. */
    fun onChangeGuestsClick() {
        val searchParams = searchService.searchParams ?: return
        navigate(
            openGuestsForResultRouteFactory.create(
                SearchFiltersNavigation.FiltersArgs(
                    searchParams, searchService.filters, SearchOrigin.SERP, resultKey = GuestsResultArgs.GuestsResultKey.SERP,
                )
            )
        )
    }

    /** The header's filters (and sort); their result comes back under the SERP key. */
    fun onFiltersClick() {
        val searchParams = searchService.searchParams ?: return
        navigate(
            openFiltersRouteFactory.create(
                ResultsDestination.Arguments(
                    resultKey = FiltersResultArgs.FiltersResultKey.SERP,
                    filtersDetails = searchService.filters,
                    searchParams = searchParams,
                    searchSessionId = args.searchSessionId,
                )
            )
        )
    }

    /** The header's map, on the same search data. */
    fun onMapClick() {
        navigate(openMapRouteFactory.create(FeedItemNavigation.FeedItemArgs(null, args.sharedDataId, args.searchSessionId)))
    }

    override fun shouldShowDates() = searchService.searchParams?.read()?.hasFlexibleDates() ?: false

    override fun setOfferSelected(offer: OfferItem, selected: Boolean) {
        // By the offer's feed index: withComparedItems marks and keeps compared items by index and section.
        comparisonManager.toggleComparison(offer, selected)
    }

    /**
     * The card's gallery moved to another image.
     */
    override fun onOfferPriceChanged(offer: OfferItem, amount: Int) {
        getTracker().trackClick(TrackingScreen.SEARCH).event("gallery", "image_swipe").send()
    }

    /**
     * The list shows or hides an offer: the search loads the shown offers first and, past them, the
     * offers that are not loaded yet (the feed lists an offer once it is loaded).
     */
    fun onOfferShown(offer: OfferItem, shown: Boolean) =
        if (shown) searchService.visit(offer.searchFeedIndex) else searchService.leave(offer.searchFeedIndex)

    /**
     * The card was tapped: the offer counts as viewed and its details open at the image the card shows.
     */
    override fun onOfferItemRemoved(offer: OfferItem) {
        viewedOffersHistory.addViewedOffer(offer.offer)
        navigate(
            openDetailsRouteFactory.create(
                SearchArgs.Args(
                    searchFeedIndex = offer.searchFeedIndex,
                    callerType = SearchArgs.CallerType.LIST,
                    sourceFoTracking = "serp",
                    searchParams = searchService.searchParams,
                    sharedDataId = args.sharedDataId,
                    galleryPosition = mediaPositionLocator.getValue(offer.getOfferId()),
                )
            )
        )
    }

    /**
     * The card's share button: shares the offer's link for the current search, under the single-offer
     * campaign the details screen shares with (ShareCampaign has no campaign of its own for the list).
     */
    override fun onOfferItemIndexed(offer: OfferItem, i: Int) {
        val searchParams = searchService.searchParams
        navigate(object : BaseNavigationRoute() {
            override fun startFromActivity(activity: FragmentActivity) {
                offerSharingHelper.shareOffer(activity, offer.offer, searchParams, null, ShareLinkBuilder.ShareCampaign.SHARE_FROM_DETAILS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { it.reportError() })
            }
        })
    }

    /**
     * The card's heart: action is the default wish list's title, which an add saves the offer under
     * (the list is made when there is none); a removal takes the offer out of every list.
     */
    override fun onOfferAction(action: String, offer: OfferItem, i: Int) {
        val searchParams = searchService.searchParams ?: offer.searchParams ?: return
        getScope().launch {
            wishListActionManager.updateWishlist(action, offer.offer, offer.isAddedToWishlist, searchParams, i, TrackingScreen.SEARCH)
        }
    }

    override fun observeOfferPrice(offerId: String): Observable<*> = searchData.offerPriceFeed.observeOfferPrice(offerId)
}
