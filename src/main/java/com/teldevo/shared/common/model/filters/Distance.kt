/*
 * Groups up to three optional distance filters, for water, center and ski. Each is parcelled as a
 * presence int followed by that filter's own data only when it is present. CREATOR reads the three
 * pairs back in the same order.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

data class Distance(
    val toWater: DistanceFilter? = null,
    val toCenter: DistanceFilter? = null,
    val toSki: DistanceFilter? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        toWater.also {
            // Without this flag a reader could not tell whether filter data follows, and every
            // later field would be misread.
            parcel.writeInt(if (it != null) 1 else 0)
            it?.writeToParcel(parcel, flags)
        }
        toCenter.also {
            parcel.writeInt(if (it != null) 1 else 0)
            it?.writeToParcel(parcel, flags)
        }
        toSki.also {
            parcel.writeInt(if (it != null) 1 else 0)
            it?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Distance> {
            // A zero flag yields null for that slot, and nothing more is read for it.
            override fun createFromParcel(parcel: Parcel) = Distance(
                if (parcel.readInt() != 0) DistanceFilter.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) DistanceFilter.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) DistanceFilter.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<Distance>(size)
        }
    }
}
