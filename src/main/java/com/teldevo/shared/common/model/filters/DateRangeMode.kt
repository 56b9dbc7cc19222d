/*
 * Names a date-range mode and parcels it by its constant name, so CREATOR restores it with
 * valueOf. Renaming a constant changes what gets written.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

enum class DateRangeMode(val value: String) : Parcelable {
    EXTENDED("extended");

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DateRangeMode> {
            // valueOf throws when no constant has that name.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<DateRangeMode>(size)
        }
    }
}
