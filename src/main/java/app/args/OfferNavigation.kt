/*
 * Parcelable arguments for an offer route: offer id, search parameters and three optional rating
 * fields. Nullable Int and Float have no null form in a parcel, so each is preceded by a 0/1
 * presence int, while the nullable label goes in as a plain string.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.search.SearchParams

interface OfferNavigation : RouteFactory<OfferNavigation.OfferArgs> {

    data class OfferArgs(
        val offerId: String,
        val searchParams: SearchParams,
        val ratingCount: Int?,
        val ratingLabel: String?,
        val stars: Float?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferArgs> = object : Parcelable.Creator<OfferArgs> {
                override fun createFromParcel(parcel: Parcel) = OfferArgs(
                    parcel.readString()!!,
                    parcel.readParcelable<SearchParams>(OfferArgs::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat()
                )

                override fun newArray(size: Int): Array<OfferArgs?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(offerId)
            dest.writeParcelable(searchParams, flags)
            // A leading 0/1 flag tells whether the optional value follows
            if (ratingCount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(ratingCount)
            }
            dest.writeString(ratingLabel)
            if (stars == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(stars)
            }
        }
    }
}
