/*
 * Wraps one optional error id as Parcelable route arguments, stored as a single possibly-null
 * string and read back unchanged.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

interface ErrorNavigation : RouteFactory<ErrorNavigation.ErrorArgs> {

    data class ErrorArgs(val errorId: String?) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ErrorArgs> = object : Parcelable.Creator<ErrorArgs> {
                override fun createFromParcel(parcel: Parcel) = ErrorArgs(parcel.readString())
                override fun newArray(size: Int): Array<ErrorArgs?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(errorId)
        }

        override fun describeContents() = 0
    }
}
