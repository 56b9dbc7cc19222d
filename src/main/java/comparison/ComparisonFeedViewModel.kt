package comparison

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.auth.navigation.ShowSignUpPromptDialog
import com.teldevo.logging.AppErrorCategory
import com.teldevo.search.provider.SearchSharedData
import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.tracking.TrackingScreen
import comparisonroute.ComparisonResultRoute
import comparisonroute.ComparisonRoute
import app.args.SearchArgs
import errors.logError
import app.context.asLiveData
import app.context.catchUnlessCancelled
import app.context.toStateAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import lifecycle.NonNullLiveData
import app.lifecycle2.SingleEventLiveData
import app.di.orders.SearchDataViewModel
import navigation.routes.BackRoute
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.ui.common.SearchState
import app.ui.common.WishListTracker
import app.ui.common.WishlistUseCase
import wishlist.nav.WishListEditCommand

class ComparisonFeedViewModel(
    comparisonFeedFactory: OfferFeedWithPricesFactory,
    private val tracker: Tracker,
    private val wishListActionManager: WishlistUseCase,
    private val wishlistTracker: WishListTracker,
    private val openDetailsRouteFactory: SearchArgs,
    private val mainViewModel: SearchDataViewModel,
    savedStateHandle: SavedStateHandle,
) : TrackedViewModel(savedStateHandle) {

    override fun getTracker(): Tracker {
        return tracker
    }

    override fun getTrackingState(): ScreenTracking {
        return screenTracking(screen = TrackingScreen.OFFER_COMPARISON)
    }

    /**
     * Data class representing the state of the comparison feed.
     *
     * This class is parcelable and is used to hold the list of comparison items and the active discount tooltip.
     *
     * @property comparisonItems List of comparison items to be displayed in the feed.
     * @property activeDiscountTooltip Optional tooltip describing the currently active discount.
     */
    @Parcelize
    data class ComparisonFeedState(
        val comparisonItems: List<ComparisonItem>,
        val activeDiscountTooltip: String? = null,
    ) : Parcelable

    private val savedStateArgs = ComparisonRoute.fromSavedStateHandle(savedStateHandle)

    private val comparisonFeed: OfferFeedWithPrices =
        createComparisonFeed(comparisonFeedFactory, mainViewModel, savedStateArgs.sharedDataId)

    /**
     * Persisted in saved state and seeded from the route's item list. Every reassignment pushes
     * the new list into the sink, so callers must assign a new list rather than mutate one.
     */
    private var comparisonItemList: List<SearchFeedIndex> by saveDelegate(savedStateArgs.itemList) {
        onComparisonItemsChanged(it)
    }
    /**
     * Seeded with the current list so the feed loads the restored items before any change arrives.
     */
    private val comparisonItemsSink = MutableStateFlow(comparisonItemList)

    /**
     * Restored under "itemFeedKey", and starts with no items and no tooltip.
     */
    private val itemsState = restoreLoadingState(
        NonNullLiveData(ComparisonFeedState(emptyList())),
        "itemFeedKey",
    )
    private val itemsCommandState = itemsState.toStateAdapter()

    val commandState get() = itemsCommandState

    private val pendingWishlistState = SingleEventLiveData<SearchState>()
    val pendingWishlistLiveData: LiveData<SearchState> = pendingWishlistState.asLiveData()

    init {
        // Loads the comparison items for the saved indices and reacts to an empty result.
        launch {
            comparisonFeed.observeItems(comparisonItemsSink)
                .catchUnlessCancelled { it.logError(AppErrorCategory.general) }
                .collect { items ->
                    itemsState.value = ComparisonFeedState(items)
                    // An empty result leaves the screen, so clearing all items or removing the
                    // last one ends in a back navigation.
                    if (items.isEmpty()) {
                        forwardEvent(BackRoute())
                    }
                }
        }
    }

    private fun createComparisonFeed(
        comparisonFeedFactory: OfferFeedWithPricesFactory,
        searchDataProvider: SearchDataViewModel,
        sharedDataId: SharedDataId?,
    ): OfferFeedWithPrices {
        // With no shared data id the wishlist feed is used. openFeedDetails picks
        // COMPARISON_WISHLIST on the same condition.
        return sharedDataId?.let {
            // The stored entry must be a SearchSharedData, or the cast throws.
            val searchSharedData = searchDataProvider.sharedDataStore.get(it) as SearchSharedData
            comparisonFeedFactory.create(searchSharedData.searchService, searchSharedData.offerPriceFeed)
        } ?: comparisonFeedFactory.createWishList()
    }

    private fun onComparisonItemsChanged(items: List<SearchFeedIndex>) {
        launch {
            comparisonItemsSink.emit(items)
        }
    }

    fun clearAll() {
        TrackingParams.newEvent(tracker.beginScreen(getTrackingState().trackingScreen), "offer_comparison", "clear_all").send()
        // The empty list reaches the feed through the delegate, which leads to the back navigation
        // on an empty result.
        comparisonItemList = emptyList()
    }

    fun clearDiscountTooltip() {
        // Only the tooltip is cleared; the items stay.
        itemsState.value = itemsState.value.copy(activeDiscountTooltip = null)
    }

    fun close() {
        TrackingParams.newEvent(tracker.beginScreen(getTrackingState().trackingScreen), "offer_comparison", "close").send()
        // Hands the current list back to the caller under the request key, so removals made here
        // reach the opener.
        forwardEvent(
            ComparisonResultRoute(
                savedStateArgs.requestKey,
                ComparisonResultRoute.Payload(comparisonItemList),
            ),
        )
    }

    fun updateDiscountTooltip(searchFeedIndex: SearchFeedIndex) {
        // The tooltip becomes null when no item has this index or the item has no price info.
        itemsState.value = itemsState.value.copy(
            activeDiscountTooltip = itemsState.value.comparisonItems
                .firstOrNull { it.searchFeedIndex == searchFeedIndex }
                ?.offerPriceInfo?.discountTooltip,
        )
    }

    /**
     * Opens the offer details from the search feed and forwards an event to navigate
     * to the Details screen.
     *
     * - If there is no `SharedDataId`, the source for tracking is [SearchArgs.CallerType.COMPARISON_WISHLIST].
     * - Otherwise, the source for tracking is [SearchArgs.CallerType.COMPARISON_SEARCH].
     *
     * @param searchFeedIndex The index of the item in the search feed to open details for.
     */
    fun openFeedDetails(searchFeedIndex: SearchFeedIndex) {
        TrackingParams.newEvent(tracker.beginScreen(getTrackingState().trackingScreen), "offer_comparison", "details").send()
        val sourceForTracking = when (savedStateArgs.sharedDataId) {
            null -> SearchArgs.CallerType.COMPARISON_WISHLIST
            else -> SearchArgs.CallerType.COMPARISON_SEARCH
        }
        forwardEvent(
            openDetailsRouteFactory(
                SearchArgs.Args(
                    searchFeedIndex = searchFeedIndex,
                    callerType = sourceForTracking,
                    sourceForTracking = "serp_comparison",
                    sharedDataId = savedStateArgs.sharedDataId,
                ),
            ),
        )
    }

    fun removeFromComparison(searchFeedIndex: SearchFeedIndex) {
        TrackingParams.newEvent(tracker.beginScreen(getTrackingState().trackingScreen), "offer_comparison", "clear").send()
        val items = comparisonItemList.toMutableList()
        // Removes every entry equal to the index, including duplicates, and does nothing if none
        // match.
        items.removeIf { it == searchFeedIndex }
        // Reassigning the list triggers the save delegate and reloads the feed.
        comparisonItemList = items
    }

    fun toggleWishlist(
        comparisonItem: ComparisonItem,
        position: Int,
        defaultWishlistTitle: String,
    ) {
        TrackingParams.newEvent(
            tracker.beginScreen(getTrackingState().trackingScreen),
            "offer_comparison",
            if (comparisonItem.isAddedToWishlist) "wishlist_remove" else "wishlist_add",
        ).send()

        launch {
            // The result is delivered once as a single event.
            pendingWishlistState.value = wishListActionManager.updateWishlist(
                defaultWishlistTitle,
                comparisonItem.offer,
                comparisonItem.isAddedToWishlist,
                comparisonItem.searchParams,
                position,
                getTrackingState().trackingScreen,
                savedStateArgs.label,
            )
        }
    }

    fun showHelp() {
        forwardEvent(ShowSignUpPromptDialog())
    }

    fun openOfferDetails(offer: Offer, position: Int, searchParams: SearchParams?) {
        wishlistTracker.trackPreferenceModalOpened(offer, position, getTrackingState().trackingScreen)
        forwardEvent(WishListEditCommand(WishListEditCommand.WishListEditArgs(offer, searchParams)))
    }

    companion object
}
