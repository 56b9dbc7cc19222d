/*
 * Navigation route that starts OnsiteInquiryActivity with a parcelable Args carrying the click-out
 * info. fromBundle turns a Bundle back into that Args.
 */
package app.inquiry2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.base2.restoreFromBundle
import app.base2.startRouteActivity
import com.teldevo.shared.common.model.ClickOutInfo
import com.teldevo.ui.screens.inquiry.OnsiteInquiryActivity

class OnsiteInquiryDestination(
    private val args: Args
) : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        startRouteActivity(activity, OnsiteInquiryActivity::class, args)
    }

    data class Args(
        val clickOutInfo: ClickOutInfo
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only clickOutInfo is written, and createFromParcel reads it back in one matching step.
         * Any new field must be written and read in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(clickOutInfo, flags)
        }

        class ArgsCreator : Parcelable.Creator<Args> {
            override fun createFromParcel(source: Parcel): Args {
                // The !! throws if a null was written in place of the info.
                return Args(source.readParcelable<ClickOutInfo>(Args::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
        
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }
        
    }

    companion object {
        /**
         * The cast throws if the restored value is null or is not an Args.
         */
        fun fromBundle(bundle: Bundle): Args =
            restoreFromBundle(bundle) as Args
    }

}
