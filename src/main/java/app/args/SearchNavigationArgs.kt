/*
 * Declares how to build a Route from its Arguments and how those Arguments cross a Parcel: two
 * flags as ints, then the location result key by constant name.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import app.base2.Route

interface SearchNavigationArgs : NavArgs {
    /** The autocomplete screen for these arguments. */
    fun createFragment(arguments: Arguments): Route

    data class Arguments(
        val isNewSearch: Boolean = false,
        val navigateBackOnResult: Boolean = false,
        val resultKey: LocationResultNav.LocationResultKey
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isNewSearch) 1 else 0)
            parcel.writeInt(if (navigateBackOnResult) 1 else 0)
            // LocationResultKey is stored by name, so valueOf on the read side needs a matching
            // constant, and a renamed constant throws on restore.
            parcel.writeString(resultKey.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }

        class ArgumentsCreator() : Parcelable.Creator<Arguments> {
            /**
             * Reads must follow the write order, with isNewSearch first; swapping the two flag
             * reads would quietly exchange their values.
             */
            override fun createFromParcel(parcel: Parcel) = Arguments(
                isNewSearch = parcel.readInt() != 0,
                navigateBackOnResult = parcel.readInt() != 0,
                resultKey = LocationResultNav.LocationResultKey.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<Arguments>(size)
        }
    }
}
