/*
 * Wraps one image URL so it can be serialized with kotlinx.serialization and passed through
 * Android Parcels; writeToParcel writes the single string, and the private constructor reads it
 * back.
 */
package com.teldevo.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ImageUrl(
    val url: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageUrl> {
            override fun createFromParcel(parcel: Parcel) = ImageUrl(parcel)

            override fun newArray(size: Int): Array<ImageUrl?> {

                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null string in the parcel throws here.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }
}
