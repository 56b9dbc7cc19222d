package com.teldevo.ui.screens.frontdoor

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.adapter.ItemAdapter
import app.args.LocationResultNav
import app.args.SearchArgs
import app.args.SearchNavigationArgs
import app.errors2.HtgErrorUtils
import app.feed.offers.StoredOffersSource
import app.format.DateFormatters
import app.offers.price.OfferPriceModelFactory
import app.promotions.PromotionsController
import app.state2.SearchStateHolder
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.ui.adapters2.InlineOfferListAdapter
import app.ui.adapters2.SearchHistoryAdapter
import com.teldevo.data.user.SearchHistory
import com.teldevo.data.user.SearchHistoryEntry
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.feature.story.api.StorySearchService
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.model.StoryElement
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
import kotlinx.coroutines.launch
import tabs.BaseScreenPresenter

/**
 * The front door, where a search starts. Its search button opens the autocomplete as a new search;
 * the location picked there becomes the search tab's pending search and the search page is opened.
 */
@ScreenTracked(TrackingScreen.FRONT_DOOR)
class FrontDoorViewModel(
    tracker: Tracker,
    private val searchPageArgumentProvider: SearchStateHolder,
    private val openAutocompleteRouteFactory: SearchNavigationArgs,
    private val openSearch: () -> Unit,
    appDateFormatters: DateFormatters,
    private val searchHistory: SearchHistory,
    private val viewedOffersHistory: ViewedOffersHistory,
    private val wishList: WishListRepository,
    private val topOffers: StoredOffersSource,
    private val storyFeed: StorySearchService,
    private val openDetailsRouteFactory: SearchArgs,
    compositionPriceStateFactory: OfferPriceModelFactory,
    private val topOffersPriceFeed: OfferPriceFeedCollection,
    private val viewedOffersPriceFeed: OfferPriceFeedCollection,
    private val wishListOfferPriceFeed: OfferPriceFeedCollection,
    /** The promotion cards above the sections; FrontDoorVisibilityManager waits on its loads. */
    val komootBannerDelegate: PromotionsController,
) : BaseScreenPresenter(tracker) {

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
    val searchTitle = ObservableField<String>()

    /** The story feed and its single-story section (the story elements of the feed's story). */
    val storyFeedLiveData = MutableLiveData<Story>()
    val singleStoryState = MutableLiveData<List<StoryElement>>()
    val singleStoryLiveData = MutableLiveData<List<StoryElement>>()

    /** Recent searches; a click searches again with the entry's parameters. */
    val recentSearchesAdapter = SearchHistoryAdapter(
        appDateFormatters,
        object : SearchHistoryAdapter.OnEntryClickListener {
            override fun onEntryClick(entry: SearchHistoryEntry, position: Int) {
                searchPageArgumentProvider.updateSearch(entry.toSearchParams(), SearchOrigin.RECENT_FD)
                openSearch()
            }
        }
    )

    /** The top offers with their prices; a click opens the offer's details. */
    val topOffersAdapter = InlineOfferListAdapter(this, 202, compositionPriceStateFactory)

    /** Offer sections; the views register the delegates that draw their items. */
    val viewedOffersAdapter = ItemAdapter()
    val wishListAdapter = ItemAdapter()

    init {
        loadTopOffers()
        loadStoryFeed()
        loadRecentSearches()
        loadViewedOffers()
        loadWishListOffers()
    }

    fun <T> transformer(): LifecycleTransformer<T> = untilDestroy()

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

    fun observeWishListOfferPrice(offerId: String): Observable<OfferPriceInfo> = wishListOfferPriceFeed.observeOfferPrice(offerId)

    fun priceInfoTransformer(): LifecycleTransformer<OfferPriceInfo> = untilDestroy()

    /** A price's discount tooltip shows the offer's providers. */
    fun trackOfferProvidersScreen() {
        trackScreen(TrackingScreen.OFFER_PROVIDERS)
    }

    /** The story feed; its story's elements fill the single-story section. */
    private fun loadStoryFeed() {
        getScope().launch {
            try {
                val story = storyFeed.search(SearchParamsBuilder.forDefault()) as Story
                storyFeedLiveData.value = story
                singleStoryState.value = story.storyElements.orEmpty()
                singleStoryLiveData.value = story.storyElements.orEmpty()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                HtgErrorUtils.logThrowable(e, AppErrorCategory.frontDoor)
            }
        }
    }

    private fun loadRecentSearches() {
        isLoadingRecentSearchesState.set(true)
        @Suppress("UNCHECKED_CAST")
        (searchHistory.observeSearches() as Observable<List<SearchHistoryEntry>>)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(transformer())
            .subscribe(
                { entries ->
                    recentSearchesAdapter.setEntries(entries)
                    recentSearchesAdapter.notifyDataSetChanged()
                    isLoadingRecentSearchesState.set(false)
                },
                { onSectionError(isLoadingRecentSearchesState, it) }
            )
    }

    /** The viewed offers, newest record first as the history keeps them, again on each change. */
    private fun loadViewedOffers() {
        isLoadingViewedOffersState.set(true)
        viewedOffersHistory.changes
            .startWith(ViewedOffersHistory.Change(null, null))
            .map { viewedOffersHistory.get() }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(transformer())
            .subscribe(
                { entries ->
                    viewedOffersAdapter.setItems(entries)
                    viewedOffersAdapter.notifyDataSetChanged()
                    isLoadingViewedOffersState.set(false)
                },
                { onSectionError(isLoadingViewedOffersState, it) }
            )
    }

    private fun loadWishListOffers() {
        isLoadingWishListOffersState.set(true)
        wishList.observeChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(transformer())
            .subscribe(
                { offers ->
                    wishListAdapter.setItems(offers)
                    wishListAdapter.notifyDataSetChanged()
                    isLoadingWishListOffersState.set(false)
                },
                { onSectionError(isLoadingWishListOffersState, it) }
            )
    }

    private fun onSectionError(loading: ObservableBoolean, error: Throwable) {
        loading.set(false)
        searchTitle.set(error.message ?: error.javaClass.simpleName)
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
        openSearch()
    }
}
