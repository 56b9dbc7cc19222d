/*
 * Records the offer id, click id, optional seen price and search parameters behind a saved
 * booking, so a CheckoutSave can carry them through a Parcel. writeToParcel and the creator must
 * keep the same field order. seenPrice uses a 0/1 presence flag before the double, and
 * searchParameters is written as a nested Parcelable.
 */
package app.checkout5

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameters

data class CheckoutSaveDescriptor(
    val offerId: String,
    val clickId: String,
    val seenPrice: Double?,
    val searchParameters: SearchParameters
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
        out.writeString(clickId)
        when {
            // A null price writes only the 0 flag, so the reader must not read a double after it.
            seenPrice == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeDouble(seenPrice)
            }
        }
        out.writeParcelable(searchParameters, flags)
    }

    class CheckoutSaveDescriptorCreator : Parcelable.Creator<CheckoutSaveDescriptor> {
        override fun createFromParcel(parcel: Parcel): CheckoutSaveDescriptor {
            return CheckoutSaveDescriptor(
                offerId = parcel.readString()!!,
                clickId = parcel.readString()!!,
                seenPrice = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readDouble()
                },
                searchParameters = parcel.readParcelable<SearchParameters>(CheckoutSaveDescriptor::class.java.classLoader)!!
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<CheckoutSaveDescriptor>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutSaveDescriptor> = CheckoutSaveDescriptorCreator()
    }
}
