/*
 * Wraps a pet count as a search parameter under the "pets" descriptor and exposes the count as its
 * decimal string. It travels through a Parcel as a single int, so writeToParcel and
 * PetsCreator.createFromParcel must stay in step: one int written, one int read.
 */
package app.pets

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class PetsFilter(private val count: Int) : SearchParameterBase() {

    /**
     * For example, a count of 2 gives "2".
     */
    override val value: String get() = count.toString()

    override val descriptor: SearchParameterDescriptor get() = createDescriptor()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
    }


    class PetsCreator : Parcelable.Creator<PetsFilter> {

        override fun createFromParcel(parcel: Parcel) = PetsFilter(parcel.readInt())

        override fun newArray(size: Int): kotlin.Array<PetsFilter?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PetsFilter> = PetsCreator()

        // A new descriptor is built on every call
        fun createDescriptor(): SearchParameterDescriptor = SearchParameterDescriptor(
            "pets",
            SearchParameterType.SINGLE,
            DurationOptions
        )

    }
}
