/*
 * Describes a map area by an optional center and a list of corner points. The first two points are
 * read as top-left and bottom-right. The object writes itself to Parcels with a presence flag for
 * each field.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

data class GeoBounds(val center: LatLon?, val coordinates: List<LatLon>?) : Parcelable {

    constructor(center: LatLon?, topLeft: LatLon, bottomRight: LatLon) : this(center, listOf(topLeft, bottomRight))

    /**
     * Needs at least two coordinates. With a null list or a single point, both corners fall back
     * to LatLon(0.0, 0.0).
     */
    val topLeft: LatLon
        get() = if (coordinates != null && coordinates.size > 1) coordinates[0] else LatLon(0.toDouble(), 0.toDouble())

    val bottomRight: LatLon
        get() = if (coordinates != null && coordinates.size > 1) coordinates[1] else LatLon(0.toDouble(), 0.toDouble())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is the center flag and center, then the list flag, size and each point. Creator
     * reads them back in that order, so a null list and an empty list stay distinct.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        with(p) {
            if (center == null) {
                writeInt(0)
            } else {
                writeInt(1)
                center.writeToParcel(p, flags)
            }
            if (coordinates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(coordinates.size)
                coordinates.forEach { it.writeToParcel(p, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoBounds> = GeoBounds.Creator()
    }

    class Creator : Parcelable.Creator<GeoBounds> {
        override fun createFromParcel(p: Parcel): GeoBounds {
            return GeoBounds(
                    if (p.readInt() == 0) null else LatLon.CREATOR.createFromParcel(p),
                    if (p.readInt() != 0) ArrayList<LatLon>().apply {
                        repeat(p.readInt()) { add(LatLon.CREATOR.createFromParcel(p)) }
                    } else null
            )
        }

        override fun newArray(size: Int): Array<GeoBounds?> {
            return arrayOfNulls(size)
        }
    }
}
