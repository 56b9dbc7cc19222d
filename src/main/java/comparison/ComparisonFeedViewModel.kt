/*
 * Runs the offer comparison screen. It keeps the list of compared feed indices in saved state and
 * pushes every reassigned list into a state flow. A feed, built once at construction, turns those
 * indices into comparison items and publishes them through a non-null live data. The saved
 * arguments decide the feed's source: shared search data when they carry a shared data id,
 * otherwise the wishlist. User actions send a tracking event and then either rewrite the index
 * list, change the tooltip in the published state, or emit a navigation route.
 */
package comparison

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.auth.navigation.ShowSignUpPromptDialog
import com.teldevo.logging.AppErrorCategory
import app.search6.SearchSharedData
import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.tracking.TrackingScreen
import comparison2.ComparisonResultRequest
import comparison2.ComparisonViewModel
import app.args.SearchArgs
import app.errors2.logThrowable
import app.context.asLiveData
import app.context.catchUnlessCancelled
import app.context.toStateAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.lifecycle2.NonNullLiveData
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
    override var tracker: Tracker,
    private val wishListActionManager: WishlistUseCase,
    private val wishlistTracker: WishListTracker,
    private val openDetailsRouteFactory: SearchArgs,
    private val mainViewModel: SearchDataViewModel,
    savedStateHandle: SavedStateHandle,
) : TrackedViewModel(savedStateHandle) {

    /**
     * Every tracking event and wishlist call below uses this screen as its source.
     */
    override val trackingState: ScreenTracking = TrackingScreen.OFFER_COMPARISON.remember()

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

    /**
     * Kotlin runs property initializers in declaration order, so this must stay above
     * comparisonFeed and comparisonItemList. Both of those read it during construction.
     */
    private val savedStateArgs = ComparisonViewModel.fromSavedState(savedStateHandle)

    /**
     * The feed source is chosen once here and stays fixed for the life of this view model.
     */
    private val comparisonFeed: OfferFeedWithPrices =
        createComparisonFeed(comparisonFeedFactory, mainViewModel, savedStateArgs.sharedDataId)

    @Suppress("UNCHECKED_CAST")
    private var comparisonItemList: List<SearchFeedIndex> by savedStateProperty(savedStateArgs.comparisonItemList as List<SearchFeedIndex>) {
        onComparisonItemsChanged(it)
    }
    /**
     * The flow is seeded with the current list, so the collector in init receives the starting
     * indices without waiting for a change.
     */
    private val comparisonItemsSink = MutableStateFlow(comparisonItemList)

    private val itemsState = NonNullLiveData(ComparisonFeedState(emptyList())).restoreLoadingState(
        "itemFeedKey",
    )
    private val itemsCommandState = itemsState.toStateAdapter()

    val commandState get() = itemsCommandState

    private val pendingWishlistState = SingleEventLiveData<SearchState>()
    val pendingWishlistLiveData: LiveData<SearchState> = pendingWishlistState.asLiveData()

    init {
        // Loads the comparison items for the saved indices and reacts to an empty result.
        launch {
            // The feed receives the flow itself, so each new index list yields a fresh item list.
            // Each emission builds a new state with activeDiscountTooltip back at null.
            comparisonFeed.withComparisonIds(comparisonItemsSink)
                .catchUnlessCancelled { it?.logThrowable(AppErrorCategory.comparison) }
                .collect { items ->
                    itemsState.value = ComparisonFeedState(items)
                    // This also fires after clearAll or after removing the last item. In those
                    // cases the screen leaves on its own.
                    if (items.isEmpty()) {
                        emitRoute(BackRoute())
                    }
                }
        }
    }

    private fun createComparisonFeed(
        comparisonFeedFactory: OfferFeedWithPricesFactory,
        searchDataProvider: SearchDataViewModel,
        sharedDataId: SharedDataId?,
    ): OfferFeedWithPrices {
        // With an id, the loaded shared data is cast to SearchSharedData. If it is of another
        // type, the cast throws during construction.
        return sharedDataId?.let {
            val searchSharedData = searchDataProvider.getSearchDataProvider().loadSharedData(it) as SearchSharedData
            comparisonFeedFactory.create(searchSharedData.searchService, searchSharedData.offerPriceFeed)
        } ?: comparisonFeedFactory.createWishList()
    }

    private fun onComparisonItemsChanged(items: List<SearchFeedIndex>) {
        launch {
            // emit is a suspend function, so it runs in a coroutine. As a StateFlow, the sink
            // skips a list equal to its current value.
            comparisonItemsSink.emit(items)
        }
    }

    fun clearAll() {
        tracker.beginScreen(trackingState.trackingScreen).withCategoryActionLabel("offer_comparison", "clear_all").send()
        // The empty list reaches the init collector, which then emits a BackRoute.
        comparisonItemList = emptyList()
    }

    fun clearDiscountTooltip() {
        // The items stay as they are; only the tooltip is dropped.
        itemsState.value = itemsState.value.copy(activeDiscountTooltip = null)
    }

    fun close() {
        tracker.beginScreen(trackingState.trackingScreen).withCategoryActionLabel("offer_comparison", "close").send()
        // The current index list goes back under the result key taken from the saved arguments.
        emitRoute(
            ComparisonResultRequest(
                savedStateArgs.comparisonResultKey,
                ComparisonResultRequest.Arguments(comparisonItemList),
            ),
        )
    }

    fun updateDiscountTooltip(searchFeedIndex: SearchFeedIndex) {
        // The first item whose index matches supplies the tooltip. If no item matches, or the item
        // has no price info, the tooltip becomes null.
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
        tracker.beginScreen(trackingState.trackingScreen).withCategoryActionLabel("offer_comparison", "details").send()
        val sourceForTracking = when (savedStateArgs.sharedDataId) {
            null -> SearchArgs.CallerType.COMPARISON_WISHLIST
            else -> SearchArgs.CallerType.COMPARISON_SEARCH
        }
        // The tracking source string is fixed as "serp_comparison", whatever the caller type.
        emitRoute(
            openDetailsRouteFactory.create(
                SearchArgs.Args(
                    searchFeedIndex = searchFeedIndex,
                    callerType = sourceForTracking,
                    sourceFoTracking = "serp_comparison",
                    sharedDataId = savedStateArgs.sharedDataId,
                ),
            ),
        )
    }

    fun removeFromComparison(searchFeedIndex: SearchFeedIndex) {
        tracker.beginScreen(trackingState.trackingScreen).withCategoryActionLabel("offer_comparison", "clear").send()
        val items = comparisonItemList.toMutableList()
        // removeIf drops every equal entry, so duplicates leave together. If the index is absent,
        // the new list equals the old one and the sink does not re-emit.
        items.removeIf { it == searchFeedIndex }
        comparisonItemList = items
    }

    fun toggleWishlist(
        comparisonItem: ComparisonItem,
        position: Int,
        defaultWishlistTitle: String,
    ) {
        // The label is read before the update: an item already in the wishlist is tracked as
        // "wishlist_remove".
        tracker.beginScreen(trackingState.trackingScreen).withCategoryActionLabel(
            "offer_comparison",
            if (comparisonItem.isAddedToWishlist) "wishlist_remove" else "wishlist_add",
        ).send()

        launch {
            // The current flag is passed on, so the use case decides whether to add or remove. Its
            // result is delivered once to observers of pendingWishlistLiveData.
            pendingWishlistState.value = wishListActionManager.updateWishlist(
                defaultWishlistTitle,
                comparisonItem.offer,
                comparisonItem.isAddedToWishlist,
                comparisonItem.searchParams,
                position,
                trackingState.trackingScreen,
                savedStateArgs.label,
            )
        }
    }

    fun showHelp() {
        // No tracking event is sent for this route.
        emitRoute(ShowSignUpPromptDialog())
    }

    fun openOfferDetails(offer: Offer, position: Int, searchParams: SearchParams?) {
        // The preference modal is tracked before the edit command is emitted. searchParams may be
        // null and is passed along as is.
        wishlistTracker.trackPreferenceModalOpened(offer, position, trackingState.trackingScreen)
        emitRoute(WishListEditCommand(WishListEditCommand.Args(offer, searchParams)))
    }

    companion object
}
