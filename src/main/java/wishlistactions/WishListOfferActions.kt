package wishlistactions

import android.view.View
import app.errors2.HtgErrorUtils
import app.resources.StringResourceIds
import app.search.WishListService
import app.snackbar.ActionSnackbar
import app.snackbar.SnackbarDisplay
import com.google.android.material.snackbar.Snackbar
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.offers.Offer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Removal of an offer from the shown wish list with undo: the offer leaves the feed at once, and
 * the removal is saved to the wish list only when the page is hidden or the next offer is removed,
 * so that undo until then just puts it back into the feed.
 */
object WishListOfferActions {

    private class PendingRemoval(
        val offerItem: OfferItem,
        val wishListService: WishListService,
        val wishList: WishListRepository,
    ) {
        var hiddenSubscription: Disposable? = null
    }

    private var pending: PendingRemoval? = null

    fun removeOffer(
        offerItem: OfferItem,
        visibility: Observable<Boolean>,
        wishListService: WishListService,
        wishList: WishListRepository,
    ) {
        commitPending()
        val removal = PendingRemoval(offerItem, wishListService, wishList)
        pending = removal
        wishListService.removeFromFeed(offerItem.searchFeedIndex)
        removal.hiddenSubscription = visibility
            .filter { visible -> !visible }
            .take(1)
            .subscribe({ if (pending === removal) commitPending() }, ::logFailure)
    }

    /**
     * The offer of the removal that can still be undone, or null.
     */
    fun removedOffer(): Offer? = pending?.offerItem?.offer

    fun undoRemove() {
        val removal = pending ?: return
        pending = null
        removal.hiddenSubscription?.dispose()
        removal.wishListService.addToFeed(removal.offerItem.searchFeedIndex)
    }

    fun createUndoSnackBar(onUndo: () -> Unit): SnackbarDisplay = ActionSnackbar(
        StringResourceIds.app_wishlist_remove_snackbar_message,
        StringResourceIds.app_wishlist_remove_snackbar_action,
        null,
        View.OnClickListener { onUndo() },
        Snackbar.LENGTH_LONG
    )

    private fun commitPending() {
        val removal = pending ?: return
        pending = null
        removal.hiddenSubscription?.dispose()
        val offer = removal.offerItem.offer
        val wishListId = removal.wishList.currentId
        val completable = if (wishListId != null) {
            removal.wishList.removeOffer(offer, wishListId)
        } else {
            removal.wishList.deleteOffer(offer)
        }
        completable.subscribe({ }, ::logFailure)
    }

    private fun logFailure(error: Throwable) {
        HtgErrorUtils.logThrowable(error, AppErrorCategory.wishlist)
    }
}
