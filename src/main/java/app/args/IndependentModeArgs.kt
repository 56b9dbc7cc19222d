/*
 * Wraps one flag, stored as a single int, in a Parcelable Arguments for a route.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

interface IndependentModeArgs : RouteFactory<IndependentModeArgs.Arguments> {
    data class Arguments(
        val isIndependentMode: Boolean = false
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // true is written as 1 and false as 0, and on reading any nonzero int counts as true,
            // so a default-built Arguments round-trips as false.
            parcel.writeInt(if (isIndependentMode) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }

        class ArgumentsCreator() : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel) = Arguments(
                isIndependentMode = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Arguments>(size)
        }
    }
}
