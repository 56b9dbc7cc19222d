/*
 * Holds up to three nullable location levels and parcels them as three strings in level1, level2,
 * level3 order.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcel
import android.os.Parcelable

data class LocationTrail(val level1: String?, val level2: String?, val level3: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level1)
        parcel.writeString(level2)
        parcel.writeString(level3)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<LocationTrail> = object : Parcelable.Creator<LocationTrail> {
            override fun createFromParcel(parcel: Parcel): LocationTrail {
                // Reads the strings back in write order, so swapping any two writes or reads would
                // swap levels on the receiving side without any error.
                return LocationTrail(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<LocationTrail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
