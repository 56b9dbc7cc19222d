/*
 * Exposes a Price2 as the single-valued "maxPricePerNight" search parameter, checked by
 * PriceValueType. Parceling writes and reads only the wrapped Price2, so the creator follows
 * Price2's own field order. The descriptor is built afresh from a private factory on each access,
 * and the companion also offers it without an instance.
 */
package pricefilter

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType

class MaxPricePerNightFilter(private val price: Price2) : SearchParameterBase() {

    override val descriptor: SearchParameterDescriptor
        get() = factory.createDescriptor()

    /**
     * Gives the amount followed directly by the currency code: a price of 150 with "EUR" yields
     * "150EUR", with no separator.
     */
    override val value: String
        get() = price.toString()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        price.writeToParcel(out, flags)
    }

    companion object {
        private val factory = Factory()

        fun createDescriptor() = factory.createDescriptor()

        @JvmField
        val CREATOR: Parcelable.Creator<MaxPricePerNightFilter> = MaxPricePerNightFilterCreator()
    }

    private class Factory {
        fun createDescriptor() = SearchParameterDescriptor(
            name = "maxPricePerNight",
            type = SearchParameterType.SINGLE,
            validator = PriceValueType
        )
    }

    class MaxPricePerNightFilterCreator : Parcelable.Creator<MaxPricePerNightFilter> {
        override fun createFromParcel(parcel: Parcel) =
            MaxPricePerNightFilter(Price2.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<MaxPricePerNightFilter>(size)
    }
}
