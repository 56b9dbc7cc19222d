/*
 * Carries an optional list of Property items and parcels it by hand.
 */
package com.teldevo.shared.common.model

import android.os.Parcel
import android.os.Parcelable

data class Properties(val locationTopMatch: List<Property>?): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for a null list, or 1 then the size and each Property in order; the creator
        // reads the flag and count back the same way, so an empty list comes back empty rather
        // than null.
        if (locationTopMatch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(locationTopMatch.size)
            locationTopMatch.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Properties> {
            override fun createFromParcel(parcel: Parcel) = Properties(
                if (parcel.readInt() == 0) null
                else (0 until parcel.readInt()).map { Property.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<Properties?> = arrayOfNulls(size)
        }
    }
}
