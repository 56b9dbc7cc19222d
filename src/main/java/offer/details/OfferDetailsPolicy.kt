/*
 * Holds a labelled allowed/forbidden flag and parcels it as a string followed by an int, which are
 * read back in that order.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable

data class OfferDetailsPolicy(
    val label: String,
    val allowed: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        // The boolean is stored as an int, 1 or 0, and the creator turns any non-zero value back
        // into true.
        out.writeInt(if (allowed) 1 else 0)
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsPolicy> = OfferDetailsPolicyCreator()
    }

    class OfferDetailsPolicyCreator : Parcelable.Creator<OfferDetailsPolicy> {
        override fun createFromParcel(parcel: Parcel): OfferDetailsPolicy {
            return OfferDetailsPolicy(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OfferDetailsPolicy?> = arrayOfNulls(size)
    }
}
