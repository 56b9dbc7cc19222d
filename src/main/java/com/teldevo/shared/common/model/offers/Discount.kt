/*
 * Wraps an optional discount label as a Parcelable by writing and reading that single nullable
 * string.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcel
import android.os.Parcelable

data class Discount(val label: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
            override fun createFromParcel(parcel: Parcel): Discount {
                // readString mirrors writeString, so a null label comes back as null rather than
                // an empty string.
                return Discount(parcel.readString())
            }

            override fun newArray(size: Int): Array<Discount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
