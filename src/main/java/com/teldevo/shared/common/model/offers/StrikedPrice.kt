/*
 * Wraps one optional display string for a struck-through price and parcels it as a single string,
 * which the parcel constructor reads back.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcel
import android.os.Parcelable

data class StrikedPrice(val display: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static field it looks up.
     */
    companion object CREATOR : Parcelable.Creator<StrikedPrice> {
        override fun createFromParcel(parcel: Parcel): StrikedPrice {
            return StrikedPrice(parcel)
        }

        override fun newArray(size: Int): Array<StrikedPrice?> {
            return arrayOfNulls(size)
        }
    }
}
