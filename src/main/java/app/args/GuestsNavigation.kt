/*
 * Parcelable arguments for a guests route holding search parameters, the current guests and a
 * result key. The two models travel as nested Parcelables and the key enum as its constant name,
 * in one fixed order for both directions.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.guests.Guests
import com.teldevo.shared.common.search.SearchParams

interface GuestsNavigation : RouteFactory<GuestsNavigation.GuestsArgs> {

    data class GuestsArgs(
        val searchParams: SearchParams,
        val guests: Guests,
        val resultKey: DetailsResultArgs.DetailsResultKey,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GuestsArgs> = object : Parcelable.Creator<GuestsArgs> {
                override fun createFromParcel(parcel: Parcel) = GuestsArgs(
                    parcel.readParcelable<SearchParams>(GuestsArgs::class.java.classLoader)!!,
                    parcel.readParcelable<Guests>(GuestsArgs::class.java.classLoader)!!,
                    DetailsResultArgs.DetailsResultKey.valueOf(parcel.readString()!!),
                )

                override fun newArray(size: Int): Array<GuestsArgs?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(searchParams, flags)
            dest.writeParcelable(guests, flags)
            dest.writeString(resultKey.name)
        }

        override fun describeContents(): Int = 0
    }
}
