/*
 * Bundles a location with a list position, optional title, subtitle and offer into a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR hands
 * reading to that constructor.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.shared.common.model.offers.Offer

interface LocationArgs : RouteFactory<LocationArgs.Params> {
    data class Params(
        val location: LatLon,
        val positionInList: Int = 0,
        val title: String? = null,
        val subtitle: String? = null,
        val offer: Offer? = null
    ): Parcelable {
        /**
         * Only location is asserted non-null; nested Parcelables load with Params' class loader,
         * and a null offer reads back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<LatLon>(Params::class.java.classLoader)!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Params::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(location, flags)
            // positionInList is written even at its default 0, so the reader always consumes one
            // int here.
            parcel.writeInt(positionInList)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeParcelable(offer, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params = Params(parcel)
            override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
        }
    }
}
