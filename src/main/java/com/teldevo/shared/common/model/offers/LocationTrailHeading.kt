/*
 * Holds two nullable heading texts, details and search, and parcels them as two strings.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcel
import android.os.Parcelable

data class LocationTrailHeading(
    val details: String?,
    val search: String?,
) : Parcelable {

    /**
     * details is written before search, and createFromParcel depends on this order, since both are
     * strings and a swap would go unnoticed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(details)
        parcel.writeString(search)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<LocationTrailHeading> = object : Parcelable.Creator<LocationTrailHeading> {
            override fun createFromParcel(parcel: Parcel): LocationTrailHeading {
                return LocationTrailHeading(parcel.readString(), parcel.readString())
            }

            // Returns a sized array of nulls for Parcelable array creation.
            override fun newArray(size: Int): Array<LocationTrailHeading?> {
                return arrayOfNulls(size)
            }
        }
    }
}
