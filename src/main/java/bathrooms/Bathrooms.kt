/*
 * A search parameter holding a bathroom count, whose value is the count as a decimal string. Its
 * descriptor uses the key "bathrooms", the single type and DurationValidator. Parcelling writes
 * only the count as one int, which CREATOR reads back into a new instance.
 */
package bathrooms

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationValidator

class Bathrooms(
    private val count: Int
) : SearchParameterBase() {

    override val value: String get() = count.toString()

    /**
     * A new descriptor object is built on every access.
     */
    override val descriptor: SearchParameterDescriptor get() = createDescriptor()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
    }

    override fun describeContents() = 0

    companion object {
        fun createDescriptor(): SearchParameterDescriptor = SearchParameterDescriptor(
            "bathrooms",
            SearchParameterType.SINGLE,
            DurationValidator
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Bathrooms> = object : Parcelable.Creator<Bathrooms> {
            override fun createFromParcel(parcel: Parcel): Bathrooms = Bathrooms(parcel.readInt())

            override fun newArray(size: Int): Array<Bathrooms?> = arrayOfNulls(size)
        }
    }
}
