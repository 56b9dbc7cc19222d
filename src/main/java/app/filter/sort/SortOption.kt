/*
 * Wraps a sort choice string as a search parameter that can be passed through Android parcels. The
 * descriptor is rebuilt from the companion on each access, and the parcel holds only the value
 * string.
 */
package app.filter.sort

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DefaultOptions

class SortOption(
    optionValue: String
) : SearchParameterBase() {

    override val value: String = optionValue

    override val descriptor: SearchParameterDescriptor get() { return createDescriptor() }

    companion object {

        /**
         * Builds a new descriptor on every call, so each access of descriptor gets a separate
         * object made from the same three arguments.
         */
        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor(
                "sot",
                SearchParameterType.SINGLE,
                DefaultOptions
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SortOption> = OptionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    class OptionCreator : Parcelable.Creator<SortOption> {

        override fun createFromParcel(parcel: Parcel): SortOption {
            // Reads back the single string that writeToParcel wrote; the !! throws if that string
            // was null.
            return SortOption(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SortOption?> {
            return arrayOfNulls(size)
        }
    }
}
