/*
 * Holds a distance in meters with an optional title and parcels it as an int followed by a string,
 * while the nested enum pairs each distance target with its string key.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcel
import android.os.Parcelable

data class Distance(val distanceInMeters: Int, val title: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(distanceInMeters)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Distance> = object : Parcelable.Creator<Distance> {
            override fun createFromParcel(parcel: Parcel): Distance {
                // Reads in the same order that writeToParcel wrote, the int first and then the
                // title.
                return Distance(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Distance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each target keeps its string key in value.
     */
    enum class To(val value: String) {
        WATER("water"),
        CENTER("center"),
        SKI("ski"),
        SEARCHED_LOCATION("searchedLocation")
    }
}
