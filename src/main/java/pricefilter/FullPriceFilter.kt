/*
 * Wraps a FullPriceState as the single-valued "showFullPrice" search parameter, and hands
 * parceling off to the state. The descriptor is rebuilt from a shared private factory on each
 * access, and the companion gives the same descriptor without an instance. Equality and hashing
 * depend only on the wrapped state, so two filters holding the same state compare equal.
 */
package pricefilter

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class FullPriceFilter(private val fullPrice: FullPriceState) :
    SearchParameterBase() {
    /**
     * Gives "1" for ENABLED and "0" for DISABLED, because FullPriceState.toString returns its code
     * and not its name.
     */
    override val value: String
        get() = fullPrice.toString()

    override val descriptor: SearchParameterDescriptor
        get() = factory.createDescriptor()

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullPriceFilter) return false
        return fullPrice == other.fullPrice
    }

    override fun hashCode() = fullPrice.hashCode()
    override fun toString() = "FullPriceFilter(fullPrice=$fullPrice)"

    /**
     * Writes only the state's name, which FullPriceFilterCreator reads back through
     * FullPriceState.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        fullPrice.writeToParcel(out, flags)
    }

    companion object {
        private val factory = Factory()

        fun createDescriptor() = factory.createDescriptor()

        @JvmField
        val CREATOR: Parcelable.Creator<FullPriceFilter> = FullPriceFilterCreator()
    }

    private class Factory {
        fun createDescriptor() = SearchParameterDescriptor(
            name = "showFullPrice",
            type = SearchParameterType.SINGLE,
            validator = DurationOptions
        )
    }

    class FullPriceFilterCreator : Parcelable.Creator<FullPriceFilter> {
        override fun createFromParcel(parcel: Parcel) =
            FullPriceFilter(FullPriceState.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<FullPriceFilter>(size)
    }
}
