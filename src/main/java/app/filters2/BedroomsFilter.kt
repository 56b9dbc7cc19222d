/*
 * A single-valued "bedrooms" search parameter holding one integer. It exposes the integer as its
 * string value and writes only that int to a Parcel.
 */
package app.filters2

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class BedroomsFilter(private val bedrooms: Int) : SearchParameterBase() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BedroomsFilter> = BedroomFilterCreator()

        fun createDescriptor(): SearchParameterDescriptor = SearchParameterDescriptor(
            "bedrooms",
            SearchParameterType.SINGLE,
            DurationOptions
        )

    }

    /**
     * Each access builds a new descriptor instance.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    override val value: String
        get() = bedrooms.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(bedrooms)
    }

    class BedroomFilterCreator : Parcelable.Creator<BedroomsFilter> {
        /**
         * Reads back the single int written by writeToParcel, so both sides must stay in the same
         * order.
         */
        override fun createFromParcel(parcel: Parcel): BedroomsFilter = BedroomsFilter(parcel.readInt())
        override fun newArray(size: Int): Array<BedroomsFilter?> = arrayOfNulls(size)
    }

}
