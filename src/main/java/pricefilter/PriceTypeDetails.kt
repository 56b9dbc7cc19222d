/*
 * Describes one selectable price type by identifier, label and duration. It is parceled as two
 * strings and then a long, and read back in that order; PriceFilterDetails writes a list of these
 * after a count.
 */
package pricefilter

import android.os.Parcel
import android.os.Parcelable

data class PriceTypeDetails(
    val type: String,
    val label: String,
    val duration: Long
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(label)
        out.writeLong(duration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceTypeDetails> = PriceTypeDetailsCreator()
    }

    class PriceTypeDetailsCreator : Parcelable.Creator<PriceTypeDetails> {
        /**
         * A null type or label in the parcel throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): PriceTypeDetails {
            return PriceTypeDetails(
                type = parcel.readString()!!,
                label = parcel.readString()!!,
                duration = parcel.readLong()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PriceTypeDetails>(size)
    }
}
