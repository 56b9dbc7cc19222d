/*
 * Two-value enum that crosses Android Parcels as its constant name, written as a string and
 * restored with valueOf.
 */
package app.searchlist

import android.os.Parcel
import android.os.Parcelable

enum class EnvironmentType : Parcelable {
    PRODUCTION,
    MOCK,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<EnvironmentType> {
        /**
         * Throws if the parcel holds no string or a name matching neither constant.
         */
        override fun createFromParcel(parcel: Parcel): EnvironmentType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<EnvironmentType?> = arrayOfNulls(size)
    }
}
