/*
 * Wraps an optional list of LocationDetails, which Gson maps from the "locations" key, and makes
 * it Parcelable. writeToParcel writes a presence flag, then the element count, then each element.
 * The private constructor must read these in that same order.
 */
package com.teldevo.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.teldevo.shared.common.model.LocationDetails

data class LocationDetailsResult(
    @SerializedName("locations") val locations: List<LocationDetails>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationDetailsResult> {
            override fun createFromParcel(parcel: Parcel) = LocationDetailsResult(parcel)

            override fun newArray(size: Int): Array<LocationDetailsResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A leading 0 restores a null list; otherwise, for example, flag 1 and count 2 are followed by
     * two parcelable reads that rebuild a two-element list.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0)
            null
        else
            mutableListOf<LocationDetails?>().let { mutableList ->
                0.until(parcel.readInt()).forEach { _ ->
                    mutableList += parcel.readParcelable<LocationDetails>(
                        LocationDetailsResult::class.java.classLoader
                    )
                }
                mutableList.toList() as List<LocationDetails>
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null and empty lists stay distinct: null writes only 0, while an empty list writes 1
        // followed by count 0.
        if (locations == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(locations.size)
            locations.forEach { dest.writeParcelable(it, flags) }
        }
    }
}
