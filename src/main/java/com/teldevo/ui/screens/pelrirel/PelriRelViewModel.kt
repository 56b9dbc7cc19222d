/*
 * Backs a screen that lists the user's wish lists and exposes observable flags and an adapter for
 * data binding. Initialization subscribes to the repository's error stream and then starts
 * observing wish lists. Each emitted list reaches the adapter on the main thread through
 * showWishLists. The loading and refreshing flags record which operation is in progress, and
 * handleError reads them to decide whether a failure becomes the bound error or a toast. Retry,
 * share and wish-list clicks are tracked, then reload the lists, navigate to a share command, or
 * set search parameters and the current id before asking the navigator to refresh.
 */
package com.teldevo.ui.screens.pelrirel

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.errors2.ExceptionMapper
import app.errors2.HtgErrorUtils
import app.search.WishListService
import app.share.ShareLinkBuilder
import app.tracking.ScreenTracked
import app.tracking.Tracker
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.LocalizedException
import com.teldevo.shared.common.model.EmptyBody
import com.teldevo.shared.common.model.WishListResult
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.CancellationException
import pelrirel.WishListNavigator
import tabs.BaseScreenPresenter
import wishlist.nav.WishListShareCommand

@ScreenTracked(TrackingScreen.WISHLIST_CATALOGUES)
internal class PelriRelViewModel(
    fragment: Fragment,
    tracker: Tracker,
    wishList: WishListRepository,
    offerSharing: ShareLinkBuilder,
    callback: WishListNavigator,
    private val remoteConfig: DataLoader,
    wishListService: WishListService,
) : BaseScreenPresenter(
    tracker
) {

    private val searchService: WishListService

    /**
     * Set while a load has produced no list yet; cleared by the first emitted list or by an error.
     */
    @JvmField
    val loading = ObservableBoolean()
    @JvmField
    val refreshing = ObservableBoolean()
    // true while there are wish lists to show
    @JvmField
    val empty = ObservableBoolean()
    /**
     * Mapped failure of a load, shown by the bound layout; reset to null when a list arrives or a
     * retry starts.
     */
    @JvmField
    val error = ObservableField<LocalizedException?>()

    private val activity: Context = fragment.requireActivity()

    val adapter = PelriRelAdapter(fragment.requireActivity(), this)

    private val wishListRepository: WishListRepository
    private val offerSharer: ShareLinkBuilder
    private val navigator: WishListNavigator

    /**
     * Subscription handed over by the onSubscribe callback in loadWishLists, kept so that a later
     * reload can cancel it.
     */
    private var loadDisposable: Disposable? = null

    init {
        this.searchService = wishListService
        this.wishListRepository = wishList
        this.offerSharer = offerSharing
        this.navigator = callback
    }

    fun isFeatureEnabled() = remoteConfig.isConfigEnabled(FeatureFlag.WishListSharing)

    /**
     * Each emission replaces the whole adapter content and clears both the screen-level and
     * adapter-level error, so a list that arrives after a failure hides the error again.
     */
    private fun showWishLists(items: List<WishListResult>) {
        loading.set(false)
        empty.set(items.isNotEmpty())
        error.set(null)
        adapter.setItems(items)
        adapter.setError(null)
        adapter.notifyDataSetChanged()
    }

    private fun onWishListsLoaded(items: List<WishListResult>) = showWishLists(items)
    private fun onWishListsError(throwable: Throwable) = handleError(throwable)


    private fun logError(throwable: Throwable) =
        HtgErrorUtils.logThrowableWithDefaults(throwable, AppErrorCategory.wishlist)

    private fun onRefreshed(body: Any) {
        refreshing.set(false)
    }

    private fun onRefreshError(throwable: Throwable) = handleError(throwable)
    private fun onLoadError(throwable: Throwable) = handleError(throwable)

    private fun onLoadComplete() {

    }

    /**
     * Cancellations return early without logging. Any other throwable is mapped to a
     * LocalizedException and logged, then routed by state. During a load, loading ends and the
     * exception is stored in error. During a refresh, refreshing ends and a short toast shows its
     * message. If both flags are set, both happen; if neither is set, the error is only logged.
     */
    private fun handleError(e: Throwable) {
        if (e is CancellationException) return
        val localError = ExceptionMapper.toLocalizedException(activity, e)
        HtgErrorUtils.logThrowableWithDefaults(localError, AppErrorCategory.wishlist)
        if (loading.get()) {
            loading.set(false)
            error.set(localError)
        }
        if (refreshing.get()) {
            refreshing.set(false)
            Toast.makeText(activity, localError.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    private fun storeDisposable(disposable: Disposable) {
        loadDisposable = disposable
    }

    /**
     * State is reset and the adapter emptied before subscribing, so the screen shows loading
     * instead of stale items. A still-live earlier subscription is disposed first, so at most one
     * wish-list observation feeds the adapter.
     */
    private fun loadWishLists() {
        loading.set(true)
        empty.set(false)
        adapter.clearItems()
        adapter.notifyDataSetChanged()
        loadDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        // The fourth callback receives the Disposable when the subscription starts, and
        // storeDisposable keeps it for the disposal step above.
        wishListRepository.observeWishlists()
            .compose(this.untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onWishListsLoaded, ::onLoadError, ::onLoadComplete, ::storeDisposable
            )
    }

    /**
     * The result of this call only clears the refreshing flag; lists shown on screen come from the
     * observation started in loadWishLists.
     */
    fun refresh() {
        refreshing.set(true)
        wishListRepository.refresh()
            .compose(this.untilDestroy<Any>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onRefreshed(it) }, { onRefreshError(it as Throwable) }
            )
    }

    /**
     * The error is cleared before reloading, so the error view goes away as the loading state
     * begins.
     */
    fun onRetryClick(view: View?) {
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel("error_retry", "error_retry").send()
        error.set(null)
        loadWishLists()
    }

    fun onShareClick(wishlist: WishListResult) {
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel("share", "share_wishlist_chooser").send()
        this.navigate(
            WishListShareCommand(
                offerSharer, wishlist.wishListId
            )
        )
    }

    override fun initialize(data: Bundle?) {
        super.initialize(data)
        // The error stream is subscribed before the first load starts. Errors it emits go through
        // handleError, while a failure of the stream itself is only logged.
        wishListRepository.observeErrors()
            .compose(this.untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onWishListsError, ::logError
            )
        this.loadWishLists()
    }

    /**
     * A null item is ignored. The search parameters and the repository's current id are both set
     * before navigator.refreshPage(), so they are in place when the page refreshes.
     */
    fun onWishListClick(item: WishListResult?) {
        if (item == null) return
        getTracker()
            .trackFavourite(trackingScreen)
            .withCluster("wishlist", "wishlist_catalogue", null, "navigate", "go_to_single_wishlist")
            .send()
        val searchParams = SearchParamsBuilder.forWishlist(item.wishListId)
        searchService.setSearchParams(searchParams)
        wishListRepository.currentId = item.wishListId
        navigator.refreshPage()
    }
}
