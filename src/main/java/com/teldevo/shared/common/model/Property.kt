/*
 * A single icon and label pair that parcels as two strings.
 */
package com.teldevo.shared.common.model

import android.os.Parcel
import android.os.Parcelable

data class Property(val icon: String, val label: String): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Property> {
            // Reads icon then label, matching the write order; a null string from the parcel
            // throws here because both fields are non-null.
            override fun createFromParcel(parcel: Parcel) = Property(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Property?> = arrayOfNulls(size)
        }
    }
}
