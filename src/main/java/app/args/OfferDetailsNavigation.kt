/*
 * Parcelable arguments for an offer details route: two required SharedDataId values, optional
 * search parameters, a flag to open the selected offer and an optional search origin. Fields are
 * written in declaration order and read back in that order; the boolean travels as an int, and the
 * origin as a presence int followed by its enum name.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.search.SearchParams

interface OfferDetailsNavigation : RouteFactory<OfferDetailsNavigation.OfferDetailsArgs> {

    data class OfferDetailsArgs(
        val sharedDataId: SharedDataId,
        val searchSessionId: SharedDataId,
        val searchParams: SearchParams? = null,
        val openSelectedOffer: Boolean = false,
        val searchOrigin: SearchOrigin? = null,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferDetailsArgs> = object : Parcelable.Creator<OfferDetailsArgs> {
                override fun createFromParcel(parcel: Parcel) = OfferDetailsArgs(
                    parcel.readParcelable<SharedDataId>(OfferDetailsArgs::class.java.classLoader)!!,
                    parcel.readParcelable<SharedDataId>(OfferDetailsArgs::class.java.classLoader)!!,
                    parcel.readParcelable<SearchParams>(OfferDetailsArgs::class.java.classLoader),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else SearchOrigin.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int): Array<OfferDetailsArgs?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(sharedDataId, flags)
            dest.writeParcelable(searchSessionId, flags)
            dest.writeParcelable(searchParams, flags)
            dest.writeInt(if (openSelectedOffer) 1 else 0)
            // A leading 0/1 flag tells whether the optional origin follows
            if (searchOrigin == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(searchOrigin.name)
            }
        }

        override fun describeContents(): Int = 0
    }
}
