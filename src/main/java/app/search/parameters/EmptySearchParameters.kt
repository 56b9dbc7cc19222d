/*
 * Represents the parameter set with no entries as one shared object: every lookup reports nothing,
 * and parcelling round-trips back to the same instance.
 */
package app.search.parameters

import android.os.Parcel
import android.os.Parcelable

internal object EmptySearchParameters : SearchParameters {

    override val all: List<Item> get() = emptyList()

    /**
     * Equal to any SearchParameters that reports isEmpty, so an empty MapSearchParameters also
     * compares equal here.
     */
    override fun equals(other: Any?): Boolean {
        return other is SearchParameters && other.isEmpty()
    }

    /**
     * Matches the hash of an empty map, which is 0, so this agrees with an empty
     * MapSearchParameters.
     */
    override fun hashCode(): Int = 0

    override fun isEmpty(): Boolean = true

    override fun contains(descriptor: SearchParameterDescriptor): Boolean = false

    override fun getValues(descriptor: SearchParameterDescriptor): List<Item> {
        return emptyList()
    }

    override fun getValuesOrNull(descriptor: SearchParameterDescriptor): List<Item>? {
        return null
    }

    override fun toString(): String {
        return "SearchParameters $all"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<EmptySearchParameters> {

        override fun createFromParcel(parcel: Parcel): EmptySearchParameters {
            // Consumes the int that writeToParcel wrote, which keeps the parcel position aligned,
            // then returns the singleton.
            parcel.readInt()
            return EmptySearchParameters
        }

        override fun newArray(size: Int): Array<EmptySearchParameters?> {
            return arrayOfNulls(size)
        }
    }
}
