/*
 * Pairs a descriptor with one string value as a concrete Item, taking equality from
 * SearchParameterBase; MapSearchParameters creates these when listing or looking up values.
 */
package app.search.parameters

import android.os.Parcel
import android.os.Parcelable

internal class SearchParameterValue(
    override val descriptor: SearchParameterDescriptor,
    override val value: String
) : SearchParameterBase() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as the descriptor's fields, then the value, and CREATOR reads in that same
        // order; changing one side alone misaligns the parcel.
        descriptor.writeToParcel(parcel, flags)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchParameterValue> {

            override fun createFromParcel(parcel: Parcel): SearchParameterValue {
                return SearchParameterValue(
                    SearchParameterDescriptor.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SearchParameterValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
