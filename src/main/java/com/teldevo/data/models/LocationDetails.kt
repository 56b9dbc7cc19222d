/*
 * Holds a location's id, label and optional image, read by Gson from the JSON keys shown, and
 * passes it between Android components as a Parcelable that writes and reads its fields in one
 * fixed order.
 */
package com.teldevo.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationDetails(
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("images")
    var image: Image? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(locationId)
        writeString(label)
        // A 0 or 1 flag comes before the image, so the reader knows whether image data follows.
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            image?.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationDetails> {
            // Reads in the same order writeToParcel wrote; the !! throws if either string comes
            // back null.
            override fun createFromParcel(parcel: Parcel) = LocationDetails(parcel.readString()!!, parcel.readString()!!, with(parcel) { if (readInt() == 0) null else Image.CREATOR.createFromParcel(parcel) })

            override fun newArray(size: Int) = arrayOfNulls<LocationDetails>(size)

        }
    }
}
