/*
 * Pairs an int value with a display label and parcels them as an int followed by a string, which
 * CREATOR reads back in that order.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

data class Option(
    val value: Int = 0,
    val label: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): Option {
                return Option(source.readInt(), source.readString()!!)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.value)
        dest.writeString(this.label)
    }

    /**
     * Shows only the label, so Option(2, "Two") prints as Two and the value is not shown.
     */
    override fun toString(): String {
        return label
    }
}
