package wishlist.nav

import androidx.fragment.app.FragmentActivity
import app.errors2.HtgErrorUtils
import app.base2.BaseNavigationRoute
import app.share.ShareLinkBuilder
import com.teldevo.logging.AppErrorCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class WishListShareCommand(
    private val offerSharingHelper: ShareLinkBuilder,
    private val wishListId: String,
) : BaseNavigationRoute() {

    /**
     * The returned Disposable is not kept. Success emissions are ignored and errors are only
     * logged under the wishlist category.
     */
    override fun startFromActivity(activity: FragmentActivity) {
        offerSharingHelper.shareWishList(activity, wishListId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { }, Consumer(::logFailure))
    }

    private fun logFailure(e: Throwable) {
        HtgErrorUtils.logThrowable(e, AppErrorCategory.wishlist)
    }
}
