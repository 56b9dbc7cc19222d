/*
 * Wraps a string id that parcels as a single string.
 */
package com.teldevo.shared.common.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * With no argument each instance gets a fresh random UUID; parceling keeps the same id, and a null
 * string on read throws.
 */
data class SharedDataId(val id: String = UUID.randomUUID().toString()): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SharedDataId> {
            override fun createFromParcel(parcel: Parcel) = SharedDataId(parcel.readString()!!)

            override fun newArray(size: Int): Array<SharedDataId?> = arrayOfNulls(size)
        }
    }
}
