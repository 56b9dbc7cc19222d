/*
 * Navigation route that opens WishListEditActivity with Args, whose Parcelable form carries an
 * offer, optional search parameters and an optional title suggestion.
 */
package wishlist.nav

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.base2.restoreFromBundle
import app.base2.startRouteActivity
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.ui.screens.wishlist.WishListEditActivity

class WishListEditCommand(
    private val args: Args
) : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        startRouteActivity(activity, WishListEditActivity::class, args)
    }


    data class Args(
        val offer: Offer,
        val searchParams: SearchParams? = null,
        val wishListTitleSuggestion: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is offer, searchParams, title; createFromParcel reads in exactly that order,
         * so any new field must be added at the same place in both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(offer, flags)
            // A null searchParams is written as a null Parcelable and reads back as null.
            dest.writeParcelable(searchParams, flags)
            dest.writeString(wishListTitleSuggestion)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                override fun createFromParcel(source: Parcel): Args {
                    return Args(
                        source.readParcelable(Args::class.java.classLoader),
                        source.readParcelable(Args::class.java.classLoader),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * The cast throws ClassCastException if the restored value is not Args.
         */
        fun fromBundle(bundle: Bundle): Args = restoreFromBundle(bundle) as Args
    }
}
