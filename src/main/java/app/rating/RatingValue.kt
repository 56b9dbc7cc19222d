/*
 * Wraps an integer rating as a search parameter. value exposes the rating as a decimal string, and
 * descriptor builds a new descriptor on every access. The Parcel form is the single Int, which
 * RatingValueCreator reads back.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class RatingValue constructor(
    private val rating: Int,
) : SearchParameterBase() {

    /**
     * For example, a rating of 4 yields the string "4".
     */
    override val value: String
        get() = rating.toString()

    /**
     * There is no caching, so each read returns a freshly created descriptor object.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rating)
    }

    companion object {

        fun createDescriptor() = SearchParameterDescriptor(
            "rating",
            SearchParameterType.SINGLE,
            DurationOptions
        )

        @JvmField
        val CREATOR: Parcelable.Creator<RatingValue> = RatingValueCreator()
    }

    class RatingValueCreator : Parcelable.Creator<RatingValue> {
        /**
         * Reads the one Int that writeToParcel writes; no other state is restored.
         */
        override fun createFromParcel(parcel: Parcel) = RatingValue(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<RatingValue>(size)
    }
}
