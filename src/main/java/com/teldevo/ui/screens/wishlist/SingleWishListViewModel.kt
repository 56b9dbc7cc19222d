/*
 * Drives a single wishlist screen: it loads the wishlist's offer feed, merges in comparison state,
 * and publishes the results through observable fields for the UI. User actions become navigation
 * commands, tracking events and calls on the wishlist repository. The current search params live
 * in wishListService, and every path that changes them (dates, guests, cleared filters) calls
 * loadOffers afterwards. initialize restores the parcelable State, subscribes to repository errors
 * and events, and starts the first load. The same State flow is shared with the page tracker.
 */
package com.teldevo.ui.screens.wishlist

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import comparison2.ComparisonResultRequest
import comparison2.ComparisonViewModel
import commands.ItemPositionCommand
import app.chat.model.ChatItem
import app.format.DateFormatters
import app.errors2.HtgErrorUtils
import app.ui.common.ErrorEmitter
import app.ui.common.SnackBarMessageBus
import app.feed.model.CacheKey
import app.search.feed.ItemsFeedResult
import app.context.asLiveData
import app.fieldstore.ValueStore
import navigation.routes.BackRoute
import app.auth.navigation.OpenHomeRoute
import app.search.util.SearchQueryBuilder
import app.args.GuestsResultArgs
import app.args.CalendarResultArgs
import app.args.SearchArgs
import app.args.SearchFiltersNavigation
import app.wishlist.WishlistSearchFeedMapper
import app.share.ShareLinkBuilder
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.context2.OfferAnalyticsContext
import app.context2.AnalyticsContext
import wishlistactions.WishListOfferActions
import wishlist.nav.OfferSharingCommand
import wishlist.nav.WishListSaveCommand
import wishlist.nav.WishListShareCommand
import app.search.WishListService
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.KeyFiltersUpdater
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsKey
import com.teldevo.shared.common.search.SearchService
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.search.read
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.search.SearchComparisonManager
import com.teldevo.ui.screens.search.SearchComparisonManager.Companion.withComparedFeed
import com.teldevo.ui.screens.search.SearchOfferPresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize

@ScreenTracked(TrackingScreen.WISHLIST)
class SingleWishListViewModel(
    tracker: Tracker,
    private val wishListService: WishListService,
    private val wishList: WishListRepository,
    private val viewedOffersHistory: ViewedOffersHistory,
    private val snackBarManager: SnackBarMessageBus,
    private val offerSharingHelper: ShareLinkBuilder,
    private val errorService: ErrorEmitter,
    private val comparisonManager: SearchComparisonManager,
    private val offerPriceFeedCollection: OfferPriceFeedCollection,
    private val openDetailsRouteFactory: SearchArgs,
    private val mediaPositionLocator: ValueStore,
    appDateFormatters: DateFormatters,
    private val openGuestsForResultRouteFactory: SearchFiltersNavigation,
    private val openCalendarForResultRouteFactory: CalendarResultArgs,
) : SearchOfferPresenter(tracker, appDateFormatters) {
    /**
     * Starts empty. loadOffers replaces it with a single CacheKey placeholder, onDataLoaded
     * replaces it with the real items, and onError strips any CacheKey entries.
     */
    private val feedItems = ObservableField<List<ChatItem>>(emptyList())
    /**
     * Only showLoadingAndRefresh sets this to true; onDataLoaded and onError clear it.
     */
    private val refreshing = ObservableBoolean()
    /**
     * True from the start of loadOffers until onDataLoaded or onError runs.
     */
    private val loading = ObservableBoolean()
    /**
     * The same flow instance is handed to WishListPageTracker, so a value restored in initialize
     * is visible through the tracker as well.
     */
    private val state = MutableStateFlow(State(emptySet()))
    /**
     * Seeded from storedItems at construction and updated only in onDataLoaded, so
     * setOfferSelected changes show up in the count after the next feed load.
     */
    private val mutableComparisonCount = MutableLiveData(comparisonManager.storedItems.size)
    private val comparisonCount: LiveData<Int> = mutableComparisonCount.asLiveData()
    /**
     * Filled from the repository's current result label on load, or from the saved bundle in
     * restoreState.
     */
    private val wishListLabel = ObservableField<String>("")
    private val keyFiltersUpdater = KeyFiltersUpdater(appDateFormatters)
    private val trackingHelper = WishListPageTracker(tracker, getTrackingScreen(), state)
    private val wishListActions = WishlistSearchFeedMapper(wishListService, trackingHelper)
    /**
     * Setting a new subscription disposes the previous one, so only the latest loadOffers call
     * delivers results.
     */
    private var disposable = SerialDisposable()

    // Adds the search analytics of the given service to the event
    private fun withSearchContext(builder: TrackingParams.Builder, service: SearchService): TrackingParams.Builder {
        return builder.withContext(AnalyticsContext.create(service.analyticsData))
    }

    /**
     * Returns false when there are no search params, otherwise whether they hold flexible dates.
     */
    override fun shouldShowDates() = wishListService.searchParams?.read()?.hasFlexibleDates() ?: false

    /**
     * Sends compare_add or compare_remove before toggling the offer in the comparison manager.
     */
    override fun setOfferSelected(offerItem: OfferItem, selected: Boolean) {
        val eventName =
            if (selected) "compare_add"
            else "compare_remove"
        getTracker().beginScreen(getTrackingScreen()).event("wishlist", eventName).send()
        comparisonManager.toggleComparisonByOffer(
            offerItem = offerItem,
            add = selected
        )
    }

    /**
     * Only sends a gallery image_swipe event, with the offer and its index as context.
     */
    override fun onOfferPriceChanged(item: OfferItem, index: Int) {
        withSearchContext(
            getTracker().beginScreen(getTrackingScreen()).event("gallery", "image_swipe")
                .withContext(OfferAnalyticsContext.fromOffer(item.offer, index)),
            wishListService
        ).send()
    }

    /**
     * Marks the offer as viewed, then opens the details route for its feed index, restoring the
     * gallery position stored under its offer id.
     */
    override fun onOfferItemRemoved(offerItem: OfferItem) {
        viewedOffersHistory.addViewedOffer(offerItem.offer)

        navigate(
            openDetailsRouteFactory.create(
                SearchArgs.Args(
                    offerItem.searchFeedIndex,
                    SearchArgs.CallerType.WISHLIST,
                    "wishlist",
                    galleryPosition = mediaPositionLocator.getValue(offerItem.getOfferId())
                )
            )
        )
    }

    override fun onOfferItemIndexed(offerItem: OfferItem, index: Int) {
        // Without a wishlist id, neither the tracking event nor the share command is sent.
        val shareId = getWishListId() ?: return
        getTracker().beginScreen(getTrackingScreen())
            .event("share", "share_offer_chooser")
            .withContext(OfferAnalyticsContext.fromOffer(offerItem.offer, index))
            .category("offer")
            .send()
        navigate(
            OfferSharingCommand(
                offerSharingHelper,
                offerItem.offer,
                shareId
            )
        )
    }

    /**
     * Acts only on offers already in the wishlist. It removes the offer, posts an undo snackbar
     * wired to undoRemoveFromWishList, and sends both a favourite element event and a screen
     * event.
     */
    override fun onOfferAction(defaultWishListTitle: String, offerItem: OfferItem, index: Int) {
        if (!offerItem.isAddedToWishlist) return

        WishListOfferActions.removeOffer(offerItem, observeVisibility(), wishListService, wishList)
        snackBarManager.postMessage(WishListOfferActions.createUndoSnackBar { undoRemoveFromWishList() })

        withSearchContext(
            getTracker().trackFavourite(getTrackingScreen())
                .withElementEvent("wishlist", "single_wishlist", "remove", "offer")
                .withContext(OfferAnalyticsContext.fromOffer(offerItem.offer, index))
                .withWishListAnalytics(wishList.currentResult?.analytics),
            wishListService
        ).send()

        withSearchContext(
            getTracker().beginScreen(getTrackingScreen())
                .event("wishlist", "wishlist_remove")
                .withContext(OfferAnalyticsContext.fromOffer(offerItem.offer, index))
                .withWishListAnalytics(wishList.currentResult?.analytics),
            wishListService
        ).send()
    }

    /**
     * Both undo events read removedOffer() before undoRemove() runs.
     */
    private fun undoRemoveFromWishList() {
        withSearchContext(
            getTracker().trackFavourite(getTrackingScreen())
                .withElementEvent("wishlist", "single_wishlist", "undo", "remove_offer")
                .withContext(OfferAnalyticsContext.fromOffer(WishListOfferActions.removedOffer()))
                .withWishListAnalytics(wishList.currentResult?.analytics),
            wishListService
        ).send()
        withSearchContext(
            getTracker().beginScreen(getTrackingScreen())
                .event("wishlist", "wishlist_undo_remove")
                .withContext(OfferAnalyticsContext.fromOffer(WishListOfferActions.removedOffer()))
                .withWishListAnalytics(wishList.currentResult?.analytics),
            wishListService
        ).send()
        WishListOfferActions.undoRemove()
    }

    /**
     * The comparison is opened with the stored items; its label is the wishlist id, which may be
     * null.
     */
    fun openComparison() {
        navigate(
            ComparisonViewModel(
                ComparisonViewModel.ComparisonState(
                    ComparisonResultRequest.ResultKey.WISHLIST,
                    comparisonManager.storedItems,
                    label = getWishListId()
                )
            )
        )
    }

    fun updateComparison(data: List<SearchFeedIndex>) {
        comparisonManager.saveComparedItems(data)
    }

    /**
     * Sends its own filters event, then openCalendarSearch sends a second go_to event.
     */
    fun onFiltersClicked() {
        withSearchContext(
            getTracker().beginScreen(getTrackingScreen()).event("wishlist", "filters", "dates"),
            wishListService
        ).send()
        openCalendarSearch()
    }

    fun getComparisonCount(): LiveData<Int> = comparisonCount

    /**
     * Any new search params are followed by a full reload.
     */
    fun applySearchParams(searchParams: SearchParams) {
        wishListService.setSearchParams(searchParams)
        loadOffers()
    }

    /**
     * State is restored before the subscriptions are made. Every repository event except
     * CREATED_WISHLIST triggers refreshFeed, and untilDestroy ends the subscriptions with the
     * screen.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        savedInstanceState?.getParcelable<State>(KEY_VM_STATE)?.let { state.value = it }
        // Errors arriving as items and stream failures both go to onError.
        Observable.merge(wishListService.errors, wishList.observeErrors())
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onError,
                ::onError
            )

        (wishList.observeEvents() as Observable<Any>)
            .filter { it != WishListRepository.WishListEvent.CREATED_WISHLIST }
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { refreshFeed() },
                { HtgErrorUtils.logThrowable(it, AppErrorCategory.wishlist) }
            )

        // The first feed load happens only after the subscriptions are in place.
        loadOffers()
    }

    /**
     * On success, navigates back. On failure, logs the error and offers a retry that calls this
     * method again, which resends the delete tracking event.
     */
    fun deleteWishList() {
        val wishListId = getWishListId() ?: return
        withSearchContext(
            getTracker().trackFavourite(getTrackingScreen())
                .withElementEvent("wishlist", "single_wishlist", "delete", "wishlist")
                .withWishListAnalytics(null),
            wishListService
        ).send()

        (wishList.deleteWishlist(wishListId) as Single<Any>)
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { navigate(BackRoute()) },
                {
                    HtgErrorUtils.logThrowable(it, AppErrorCategory.wishlist)
                    errorService.showError(it) { deleteWishList() }
                }
            )
    }

    override fun observeOfferPrice(offerId: String): Observable<*> {
        return offerPriceFeedCollection.observeOfferPrice(offerId)
    }

    fun openGuests() {
        // Does nothing when there are no search params.
        val searchParams = wishListService.searchParams ?: return
        navigate(
            openGuestsForResultRouteFactory.create(
                SearchFiltersNavigation.FiltersArgs(
                    searchParams,
                    null,
                    SearchOrigin.WISHLIST,
                    resultKey = GuestsResultArgs.GuestsResultKey.WISHLIST
                )
            )
        )
    }

    /**
     * Guest results replace the search params and reload, as applySearchParams does.
     */
    fun applyGuestsResult(args: GuestsResultArgs.Arguments) {
        wishListService.setSearchParams(args.searchParams)
        loadOffers()
    }

    fun openItemAtPosition(position: Int) {
        navigate(ItemPositionCommand(position))
    }

    /**
     * Tracks a change_dates event from the no-offers state, then opens the calendar, which tracks
     * again.
     */
    fun onChangeDates() {
        withSearchContext(
            getTracker().beginScreen(getTrackingScreen()).event("wishlist", "no_offers", "change_dates"),
            wishListService
        ).send()
        openCalendarSearch()
    }

    override fun onSaveInstanceState(state: Bundle) {
        // The parameter named state shadows the field, so this.state refers to the flow.
        state.putParcelable(KEY_VM_STATE, this.state.value)
        super.onSaveInstanceState(state)
    }

    /**
     * The go_to event is sent even when missing search params skip the navigation.
     */
    private fun openCalendarSearch() {
        withSearchContext(
            getTracker().beginScreen(getTrackingScreen()).event("go_to", "calendar", "wishlist"),
            wishListService
        ).send()
        wishListService.searchParams?.let {
            navigate(
                openCalendarForResultRouteFactory.create(
                    CalendarResultArgs.Arguments(
                        it,
                        CalendarResultArgs.CalendarResultKey.WISHLIST
                    )
                )
            )
        }
    }

    /**
     * Removes location, duration, arrival, date range and pinboard id from an editor built from
     * the current params. All other keys stay, and the result reloads the feed. With no params,
     * only the tracking event is sent.
     */
    fun clearFilters() {
        withSearchContext(
            getTracker().beginScreen(getTrackingScreen()).event("wishlist", "no_offers", "remove_filters"),
            wishListService
        ).send()

        wishListService.searchParams?.let { originalParams ->
            val editor = originalParams.edit()
            editor.clear(
                SearchParamsKey.LOCATION,
                SearchParamsKey.DURATION,
                SearchParamsKey.ARRIVAL,
                SearchParamsKey.DATE_RANGE,
                SearchParamsKey.PINBOARD_ID
            )
            wishListService.setSearchParams(editor.toSearchParams())
            loadOffers()
        }
    }

    /**
     * Logs an IllegalStateException without throwing; the query string is empty when there are no
     * search params.
     */
    private fun reportMissingId(service: String) {
        val params = wishListService.searchParams?.let { SearchQueryBuilder.buildQueryString(it, emptyMap()) }.orEmpty()
        HtgErrorUtils.logThrowable(
            IllegalStateException("$service id is empty. Search params: $params."),
            AppErrorCategory.wishlist
        )
    }

    /**
     * The service is refreshed first, so the following load observes fresh data.
     */
    fun refreshFeed() {
        wishListService.refresh()
        loadOffers()
    }

    /**
     * The label starts as an empty string, so renaming before any label is loaded sends an empty
     * name.
     */
    fun renameWishList() {
        val wishListId = getWishListId() ?: return
        val commands = WishListSaveCommand(wishListId, wishListLabel.get()!!)
        navigate(commands)
    }

    fun getFeedItems(): ObservableField<List<ChatItem>> {
        return feedItems
    }

    fun getKeyFilters() = keyFiltersUpdater.keyFilters

    fun getComparedOffers() = comparisonManager.comparedItems

    fun getTitle(): ObservableField<String> {
        return wishListLabel
    }

    /**
     * Only a non-null saved name overwrites the title.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.getString(SAVED_WISHLIST_NAME)?.let {
            wishListLabel.set(it)
        }
    }

    /**
     * Tries the wishListId from the search params first, then the repository's currentId, logging
     * each miss. With no id in the params but "x" in the repository, it logs one WishlistService
     * error and returns "x". If both are missing, it logs twice and returns null.
     */
    fun getWishListId(): String? {
        return (wishListService.searchParams?.read()?.wishListId ?: null.also {
            reportMissingId("WishlistService")
        }) ?: wishList.currentId ?: null.also { reportMissingId("Wishlist") }
    }

    fun getLoading(): ObservableBoolean = loading

    fun getRefreshing(): ObservableBoolean = refreshing

    /**
     * The retry callback passed to errorService in onError lands here.
     */
    fun retry() {
        wishListService.retry()
        loadOffers()
    }

    fun shareWishList() {
        // Without an id, nothing is tracked or shared.
        val wishListId = getWishListId() ?: return

        withSearchContext(
            getTracker().beginScreen(getTrackingScreen()).event("share", "share_wishlist_chooser"),
            wishListService
        ).send()

        navigate(
            WishListShareCommand(
                offerSharingHelper, wishListId
            )
        )
    }

    fun openDialog() {
        navigate(OpenHomeRoute())
    }

    /**
     * Raises the refreshing flag, which stays up until onDataLoaded or onError lowers it.
     */
    fun showLoadingAndRefresh() {
        refreshing.set(true)
        refreshFeed()
    }

    /**
     * Shows the placeholder and replaces any running feed subscription. It also applies the label
     * and key filters from the current state at once, and onDataLoaded applies them again once the
     * new data arrives.
     */
    fun loadOffers() {
        loading.set(true)
        // Show a loading placeholder while the offers are fetched
        feedItems.set(listOf(CacheKey(0, 0)))
        disposable.set(
            wishListActions.observeFeed().withComparedFeed(comparisonManager)
                .compose(untilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::onDataLoaded,
                    ::onError
                )
        )

        wishList.currentResult?.label?.let { label ->
            wishListLabel.set(label)
        }

        keyFiltersUpdater.update(wishListService.searchParams)
    }

    /**
     * Clears refreshing before swapping in the items, and lowers loading only after the label and
     * key filters are updated. The comparison count is refreshed last.
     */
    private fun onDataLoaded(dataModel: ItemsFeedResult) {
        refreshing.set(false)
        feedItems.set(dataModel.items)
        keyFiltersUpdater.update(wishListService.searchParams)
        wishList.currentResult?.label?.let { label ->
            wishListLabel.set(label)
        }

        loading.set(false)

        mutableComparisonCount.value = comparisonManager.storedItems.size
    }

    private fun onError(error: Throwable) {
        // Cancellations from a replaced or disposed load are ignored entirely.
        if (error is CancellationException) return
        refreshing.set(false)
        loading.set(false)
        // Keeps real items but drops the placeholder, so a failure right after loadOffers turns
        // [CacheKey] into an empty list.
        feedItems.set(feedItems.get()?.filterNot { it is CacheKey })
        HtgErrorUtils.logThrowable(error, AppErrorCategory.wishlist)
        // The retry action calls retry(), which restarts the service and reloads.
        errorService.showError(error) { retry() }
    }

    /**
     * Holds the set of tracked event names, saved under KEY_VM_STATE and shared with the page
     * tracker through the state flow.
     */
    @Parcelize
    data class State(
        val trackedEvents: Set<String>
    ) : Parcelable

    /**
     * The tracking event is sent right after subscribing, before and regardless of the outcome.
     * Success refreshes the feed, and failure offers a retry of this method.
     */
    fun clearWishList() {
        val wishListId = getWishListId() ?: return
        wishList.clearWishlist(wishListId)
            .compose(untilDestroy<Any>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { refreshFeed() },
                {
                    HtgErrorUtils.logThrowable(it, AppErrorCategory.wishlist)
                    errorService.showError(it) { clearWishList() }
                }
            )

        withSearchContext(
            getTracker().trackFavourite(getTrackingScreen())
                .withElementEvent("wishlist", "single_wishlist", "clear", "wishlist")
                .withWishListAnalytics(wishList.currentResult?.analytics),
            wishListService
        ).send()
    }

    /**
     * Bundle keys used by restoreState and by onSaveInstanceState and initialize.
     */
    companion object {
        private const val SAVED_WISHLIST_NAME = "saved_wishlist_name"
        private const val KEY_VM_STATE = "key_vm_state"
    }
}
