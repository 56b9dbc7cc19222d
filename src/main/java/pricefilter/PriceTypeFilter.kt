/*
 * Exposes a price-type string as the single-valued "pricetype" search parameter, whose value is
 * the string itself. The descriptor's validator is given the value strings of PriceMode's
 * constants, gathered anew each time a descriptor is built. Parceling writes only the string, and
 * the creator reads it back, throwing if it is null.
 */
package pricefilter

import android.os.Parcel
import android.os.Parcelable
import app.model.pricing.PriceMode
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.AnyValueValidator

class PriceTypeFilter(private val typeValue: String) : SearchParameterBase() {

    override val value: String
        get() = typeValue

    override val descriptor: SearchParameterDescriptor
        get() = factory.createDescriptor()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(typeValue)
    }

    companion object {
        private val factory = Factory()

        fun createDescriptor() = factory.createDescriptor()

        @JvmField
        val CREATOR: Parcelable.Creator<PriceTypeFilter> = PriceTypeFilterCreator()
    }

    private class Factory {
        fun createDescriptor(): SearchParameterDescriptor {
            val type = SearchParameterType.SINGLE
            // The list is built from every PriceMode constant, so adding a constant there changes
            // what is passed here without any edit to this file.
            val validator = AnyValueValidator(PriceMode.values().map { it.value })
            return SearchParameterDescriptor("pricetype", type, validator)
        }
    }

    class PriceTypeFilterCreator : Parcelable.Creator<PriceTypeFilter> {
        override fun createFromParcel(parcel: Parcel) =
            PriceTypeFilter(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PriceTypeFilter>(size)
    }
}
