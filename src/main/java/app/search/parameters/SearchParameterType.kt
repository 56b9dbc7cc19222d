/*
 * Tells the builder how to treat a descriptor's values: SINGLE keeps the first, COLLECTION keeps
 * all, UNIQUE_COLLECTION drops repeats.
 */
package app.search.parameters

import android.os.Parcel
import android.os.Parcelable

enum class SearchParameterType : Parcelable {

    SINGLE,
    COLLECTION,
    UNIQUE_COLLECTION;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchParameterType> {

            override fun createFromParcel(parcel: Parcel): SearchParameterType {
                // Parcelled by constant name, so a name that matches no constant makes valueOf
                // throw.
                return SearchParameterType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SearchParameterType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
