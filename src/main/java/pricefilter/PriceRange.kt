/*
 * A min/max/currency triple, parceled as two ints and then a string, in the order
 * PriceRangeCreator reads them back.
 */
package pricefilter

import android.os.Parcel
import android.os.Parcelable

data class PriceRange(val min: Int, val max: Int, val currencyCode: String) : android.os.Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(min)
        out.writeInt(max)
        out.writeString(currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceRange> = PriceRangeCreator()
    }

    class PriceRangeCreator : Parcelable.Creator<PriceRange> {
        /**
         * Reads in write order; a null currency string throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel) = PriceRange(
            min = parcel.readInt(),
            max = parcel.readInt(),
            currencyCode = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PriceRange>(size)
    }
}
