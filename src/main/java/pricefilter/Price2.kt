/*
 * Holds an amount and a currency code that are compared together, and parcels them as an int
 * followed by a string, which is the order PriceCreator reads them back in.
 */
package pricefilter

import android.os.Parcel
import android.os.Parcelable

class Price2(private val amount: Int, private val currencyCode: String) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Price2) return false
        if (amount != other.amount) return false
        if (currencyCode != other.currencyCode) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes both fields, so prices that differ only in currency usually hash differently, and
        // equal prices always hash the same, as equals requires.
        return amount.hashCode() * 31 + currencyCode.hashCode()
    }

    /**
     * Joins the two fields with no separator, e.g. 150 and "EUR" give "150EUR"; the per-night
     * filters use this string as their value.
     */
    override fun toString() = (amount.toString() + currencyCode)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(amount)
        out.writeString(currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price2> = PriceCreator()
    }

    class PriceCreator : Parcelable.Creator<Price2> {
        override fun createFromParcel(parcel: Parcel) = Price2(
            amount = parcel.readInt(),
            currencyCode = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Price2>(size)
    }
}
