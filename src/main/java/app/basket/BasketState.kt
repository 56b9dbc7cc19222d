/*
 * Models the basket as either loaded data or empty, and each case is parcelled through its own
 * CREATOR. Loaded data writes the basket items inline, then the initial search parameters, and its
 * creator reads them back in that order. Empty writes a single int so the parcel still holds a
 * value, and its creator reads and discards that int before returning the singleton.
 */
package app.basket

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameters
import basket.BasketItems

sealed class BasketState : Parcelable {

    data class BasketStateData(val items: BasketItems, val initialSearchParameters: SearchParameters) : BasketState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            items.writeToParcel(out, flags)
            out.writeParcelable(initialSearchParameters, flags)
        }

        override fun describeContents() = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<BasketStateData> {
                override fun createFromParcel(parcel: Parcel): BasketStateData {
                    // The items were written inline with no class marker, so they must be read
                    // first, directly through their creator.
                    val items = BasketItems.CREATOR.createFromParcel(parcel)
                    val initialSearchParameters =
                        parcel.readParcelable<SearchParameters>(BasketStateData::class.java.classLoader)!!
                    return BasketStateData(items, initialSearchParameters)
                }

                override fun newArray(size: Int) = arrayOfNulls<BasketStateData?>(size)
            }
        }
    }

    object Empty : BasketState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The singleton carries no data; a marker value is written in its place
            out.writeInt(1)
        }

        override fun describeContents() = 0

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel): Empty {
                // Consumes the marker so the parcel position matches what writeToParcel advanced.
                parcel.readInt()
                return Empty
            }

            override fun newArray(size: Int) = arrayOfNulls<Empty?>(size)
        }
    }
}
