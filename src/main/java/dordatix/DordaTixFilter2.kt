package dordatix

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

/**
 * Search parameter for the free-cancellation flag. It parcels as one int and serializes as "1" or
 * "0".
 */
class DordaTixFilter2(
    private val enabled: Boolean
) : SearchParameterBase() {

    override val value: String
        get() = if (enabled) "1" else "0"

    override val descriptor: SearchParameterDescriptor
        get() = Companion.createDescriptor()

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation. For example, if the object will include a file descriptor in the output of [.writeToParcel], the return value of this method must include the [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a single int. createFromParcel reads any nonzero value as enabled, so both sides
        // must keep this one-int layout.
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DordaTixFilter2> = object : Parcelable.Creator<DordaTixFilter2> {
            override fun createFromParcel(source: Parcel): DordaTixFilter2 {
                return DordaTixFilter2(source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<DordaTixFilter2?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A new descriptor is built on each access to descriptor. It is keyed "dordaTix"
         * and holds a single value.
         */
        fun createDescriptor() = SearchParameterDescriptor(
            "dordaTix", SearchParameterType.SINGLE, DurationOptions
        )

    }

}
