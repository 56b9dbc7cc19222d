/*
 * Wraps an install identifier so it can pass through Android Parcels: the value is written as one
 * string and read back with a non-null assertion.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

data class InstallId(val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstallId> {
            override fun createFromParcel(parcel: Parcel) = InstallId(parcel.readString()!!)

            override fun newArray(size: Int): Array<InstallId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
