package app.args

import android.os.Parcel
import android.os.Parcelable

interface ErrorNavigation : NavArgs {

    data class Args(val errorId: String?) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                // errorId is nullable throughout, and readString returns null when writeString
                // stored null.
                override fun createFromParcel(parcel: Parcel) = Args(parcel.readString())
                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(errorId)
        }

        override fun describeContents() = 0
    }
}
