/*
 * Drives a map screen of wishlist offers. It loads the wishlist feed, hands the items to the price
 * presenter inherited from the base class, exposes loading and error state, sends map-interaction
 * and impression tracking events, and returns the selected offer to the caller as an activity
 * result. initialize must run before onMapReady, because the selection subject is a PublishSubject
 * and drops values emitted before anyone subscribes. The first load and every reload store their
 * subscription in one SerialDisposable, so starting a reload disposes the stream that was running
 * before.
 */
package com.teldevo.ui.screens.wishlistmap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.args.CalendarResultArgs
import app.args.SearchArgs
import app.context2.OfferAnalyticsContext
import app.errors2.ExceptionMapper
import app.errors2.HtgErrorUtils
import app.events.AutocompleteSubcomponent
import app.feed.model.CacheKey
import app.offers.price.OfferPriceModelFactory
import app.offers2.BaseOfferPriceActivity
import app.resources.DimenRes
import app.search.WishListService
import app.search.feed.ItemsFeedResult
import app.search.util.ScreenMetrics
import app.search3.SearchFeedMapper
import app.tracking.InternalEvent
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.util2.ScreenInfo
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.LocalizedException
import com.teldevo.shared.common.model.EmptyBody
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.PublishSubject

@ScreenTracked(TrackingScreen.WISHLIST_MAP)
class WishListMapViewModel(
    activity: AppCompatActivity,
    tracker: Tracker,
    private val wishListService: WishListService,
    private val openDetailsRouteFactory: SearchArgs,
    offerPriceFeedCollection: OfferPriceFeedCollection,
    private val openCalendarForResultRouteFactory: CalendarResultArgs,
    private val compositionPriceStateFactory: OfferPriceModelFactory,
) :
    BaseOfferPriceActivity(
        activity,
        tracker,
        offerPriceFeedCollection,
        compositionPriceStateFactory
    ) {

    /**
     * Feed source built on the wishlist service; initialize and loadOffers both subscribe to its
     * observeFeed.
     */
    private val wishListFeedRepository =
        SearchFeedMapper(wishListService)

    /**
     * Carries no data; only its emission matters, as the gate that onMapReady opens for the
     * combined stream in initialize.
     */
    private val selectionSubject: PublishSubject<EmptyBody> = PublishSubject.create()

    /**
     * Holds the single live feed subscription; set disposes whatever it held before, so each new
     * load replaces the old stream.
     */
    private val serialDisposable = SerialDisposable()

    private var loadDisposable: Disposable? = null

    private val loading = ObservableBoolean()

    /**
     * Holds the last mapped failure for the UI; showOffers does not clear it, so it keeps its
     * value after a later successful load.
     */
    @JvmField
    val error = ObservableField<LocalizedException>()

    override fun isEmpty(): Boolean {
        return false
    }

    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        // Loading stays true until the combined stream delivers, which needs both a map-ready
        // signal and a feed result; every later feed emission passes through again with the latest
        // selection value.
        loading.set(true)
        // offers are shown only once the selection subject has emitted
        Observable.combineLatest(
            selectionSubject,
            wishListFeedRepository.observeFeed()
        ) { _: EmptyBody, items: ItemsFeedResult ->
            items
        }
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showOffers, ::showError)
            .let { serialDisposable.set(it) }
    }

    private fun showOffers(result: ItemsFeedResult) {
        loading.set(false)
        // Replaces the presenter's items, including the single placeholder set by loadOffers, and
        // notifyChange then refreshes the bindings.
        getPricePresenter().setItems(result.items)
        notifyChange()
    }

    /**
     * Failures of the initial stream and of a reload are mapped to a localized exception, logged
     * under the wishlist category and exposed through error for the UI.
     */
    private fun showError(ex: Throwable) {
        loading.set(false)
        ExceptionMapper.toLocalizedException(context, ex).let {
            HtgErrorUtils.logThrowableWithDefaults(it, AppErrorCategory.wishlist)
            error.set(it)
        }
    }

    /**
     * On wide screens the card width is the screen width minus one and a half card widths, e.g. a
     * 1200 px screen and a 400 px card give 1200 - 600 = 600 px. If no WindowManager is available,
     * it falls back to two card widths (800 px here). Narrow screens use the xs dimension instead.
     */
    fun getCardWidth(): Int {
        return if (ScreenInfo.instance.isWide()) {
            (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let {
                ScreenMetrics.getScreenWidth(it) - (context.resources.getDimensionPixelSize(DimenRes.width_map_card) * 1.5).toInt()
            }
                ?: context.resources.getDimensionPixelSize(DimenRes.width_map_card) * 2
        } else {
            context.resources.getDimensionPixelSize(DimenRes.xs)
        }
    }

    /* TRACKING */
    private fun trackMapEvent(eventName: String) {
        // Each map event is sent under the serp_map category for the current tracking screen,
        // wrapped with the wishlist service before send.
        AutocompleteSubcomponent.create(
            getTracker().beginScreen(getTrackingScreen())
                .event("serp_map", eventName),
            wishListService
        ).send()
    }

    fun onOfferSelected(offerIndex: Int) {
        // The index is stored first, so finishWithSelection reports it even when no offer item
        // exists at that position; the impression is tracked only when getOfferItemAt returns an
        // item, and the index goes into the analytics context.
        priceVisibility.set(offerIndex)
        getPricePresenter().getOfferItemAt(offerIndex)?.apply {
            AutocompleteSubcomponent.create(
                getTracker().trackEvent(InternalEvent.IMPRESSION, getTrackingScreen())
                    .withOfferId(offer.id)
                    .withContext(OfferAnalyticsContext.fromOffer(offer, offerIndex)),
                wishListService
            ).send()
        }
    }

    fun onCloseClicked(view: View) {
        finishWithSelection()
    }

    override fun isFavorite() = false

    fun onMarkerSelected() {
        trackMapEvent("map_select_marker")
    }

    fun onOfferListShown() {
        trackMapEvent("map_offer_list_show")
    }

    fun onOfferListHidden() {
        trackMapEvent("map_offer_list_hide")
    }

    fun onOfferListSwiped() {
        trackMapEvent("map_offer_list_swipe")
    }

    fun onMapDrag() {
        trackMapEvent("map_drag")
    }

    fun onMapZoom() {
        trackMapEvent("map_zoom")
    }

    fun onMapReady() {
        // Emitting here releases the combined stream set up in initialize; an emission made before
        // that subscription exists is lost.
        selectionSubject.onNext(EmptyBody.INSTANCE)
    }

    private fun disposeLoading() {
        loadDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun reload() {
        // Unlike initialize, a reload subscribes to the feed directly without waiting for
        // onMapReady, and it replaces the initial stream in serialDisposable.
        loadOffers()
    }

    private fun finishWithSelection() {
        (context as Activity).apply {
            val data =
                Intent().apply {
                    // The result always carries the current position; feed_item_id is added only
                    // when the presenter has a feed item at that position.
                    putExtra("current_offer_position", priceVisibility.get())
                    getPricePresenter().getFeedItem(priceVisibility.get())?.let {
                        putExtra("feed_item_id", it.id)
                    }
                }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Returns true to report the back press as handled, after finishing with the same result as
     * the close button.
     */
    override fun onBackPressed(): Boolean {
        finishWithSelection()
        return true
    }

    /**
     * Shows a single placeholder item while loading. Errors on this path go through showError too.
     */
    private fun loadOffers() {
        loading.set(true)
        getPricePresenter().setItems(listOf(CacheKey(0)))
        disposeLoading()
        // serialDisposable.set disposes the previous stream, including the combined one from
        // initialize, once the new subscription is stored.
        wishListFeedRepository
            .observeFeed()
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showOffers, ::onLoadError)
            .let { serialDisposable.set(it) }
    }

    private fun onLoadError(ex: Throwable) {
        showError(ex)
    }

    override fun bindOffer(offerItem: OfferItem) {
        // Opening an offer navigates to details with its searchFeedIndex and the WISHLIST_MAP
        // caller type.
        navigate(
            openDetailsRouteFactory.create(
                SearchArgs.Args(
                    offerItem.searchFeedIndex,
                    SearchArgs.CallerType.WISHLIST_MAP,
                    "wishlist_map"
                )
            )
        )
    }

    override fun hideProgress() {
        // ignore
    }

    override fun showProgress() {
        // Tracks a go_to calendar event, then opens the calendar for a result keyed WISHLIST. This
        // happens only when the wishlist service has search params; with none, only the event is
        // sent.
        AutocompleteSubcomponent.create(
            getTracker().beginScreen(getTrackingScreen())
                .event("go_to", "calendar", "wishlist"),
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
}
