/*
 * Packs optional identifiers and search parameters, plus the required isJmOffer flag, into a
 * Parcel for a route and back. Every field except isJmOffer may be null, and none of the reads
 * asserts, so nulls survive the round trip instead of failing.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.search.SearchParams

interface JmOfferArgs : RouteFactory<JmOfferArgs.Arguments> {
    data class Arguments(
        val niceId: String? = null,
        val offerIdForDetails: String? = null,
        val searchParams: SearchParams? = null,
        val subjectId: String? = null,
        val isJmOffer: Boolean
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(niceId)
            parcel.writeString(offerIdForDetails)
            // A null searchParams is written as a null marker, which readParcelable returns as
            // null. The creator must keep its reads in this same field order.
            parcel.writeParcelable(searchParams, flags)
            parcel.writeString(subjectId)
            parcel.writeInt(if (isJmOffer) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }

        class ArgumentsCreator() : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel) = Arguments(
                niceId = parcel.readString(),
                offerIdForDetails = parcel.readString(),
                searchParams = parcel.readParcelable(Arguments::class.java.classLoader),
                subjectId = parcel.readString(),
                isJmOffer = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Arguments>(size)
        }
    }
}
