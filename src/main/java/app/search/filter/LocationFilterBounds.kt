/*
 * Pairs an optional center point with a required bounding box, and parcels them as an int presence
 * flag, then the center only when present, then the box.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable
import app.data2.BoundingBox
import app.data2.GeoPoint

data class LocationFilterBounds(val center: GeoPoint?, val rect: BoundingBox) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag for the optional center
        if (center == null) out.writeInt(0)
        else {
            out.writeInt(1)
            center.writeToParcel(out, flags)
        }
        rect.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<LocationFilterBounds> {
                // Reads in the order written: a flag of 0 gives a null center, any other value
                // reads a GeoPoint, and the box is always read last.
                override fun createFromParcel(parcel: Parcel) = LocationFilterBounds(
                    if (parcel.readInt() == 0) null else GeoPoint.CREATOR.createFromParcel(parcel),
                    BoundingBox.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int): Array<out LocationFilterBounds?> =
                    arrayOfNulls(size)
            }
    }
}
