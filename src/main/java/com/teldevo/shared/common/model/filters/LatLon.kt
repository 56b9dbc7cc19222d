/*
 * Carries a latitude and longitude pair through Android Parcels. writeToParcel writes lat and then
 * lon as two doubles, and CREATOR reads them back in that same order, so the two sides must change
 * together.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

data class LatLon(
    val lat: Double,
    val lon: Double
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLon> = object : Parcelable.Creator<LatLon> {
            override fun newArray(size: Int): Array<LatLon?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): LatLon {
                val lat = source.readDouble()
                val lon = source.readDouble()
                return LatLon(lat, lon)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(this.lat)
        dest.writeDouble(this.lon)
    }
}
