/*
 * Pairs an optional label with an optional icon string and parcels both as strings.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcel
import android.os.Parcelable

data class UnitDescriptionItem(val label: String?, val icon: String?) : Parcelable {
    /**
     * Reads label then icon, matching writeToParcel; reversing either side would swap the two
     * values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnitDescriptionItem> {
        override fun createFromParcel(parcel: Parcel): UnitDescriptionItem {
            return UnitDescriptionItem(parcel)
        }

        /**
         * Returns an array of nulls for Android to fill when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<UnitDescriptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
