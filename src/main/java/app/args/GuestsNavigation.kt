package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.guests.Guests
import com.teldevo.shared.common.search.SearchParams

interface GuestsNavigation : NavArgs {

    data class Arguments(
        val searchParams: SearchParams,
        val guests: Guests,
        val resultKey: DetailsResultArgs.DetailsResultKey,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = object : Parcelable.Creator<Arguments> {
                // Must read in writeToParcel's order. All three fields are required: a null throws
                // at the !!, and an unknown key name makes valueOf throw IllegalArgumentException.
                override fun createFromParcel(parcel: Parcel) = Arguments(
                    parcel.readParcelable<SearchParams>(Arguments::class.java.classLoader)!!,
                    parcel.readParcelable<Guests>(Arguments::class.java.classLoader)!!,
                    DetailsResultArgs.DetailsResultKey.valueOf(parcel.readString()!!),
                )

                override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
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
