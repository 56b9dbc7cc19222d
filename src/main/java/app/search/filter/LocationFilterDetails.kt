/*
 * Bundles a location filter's id, label, location name, bounds, filter name and active state, with
 * name and isActive supplied to FilterDetails2, and parcels them field by field.
 */
package app.search.filter

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import app.location2.LocationId
import app.filter3.FilterDetails2

data class LocationFilterDetails(
    val locationId: LocationId,
    val locationLabel: String,
    val locationName: String,
    val locationBounds: LocationFilterBounds,
    override val name: String,
    override val isActive: Boolean
) : FilterDetails2 {
    override fun describeContents() = 0

    /**
     * This write order of id, label, location name, bounds, filter name and active flag must match
     * the argument order in CREATOR, since the parcel carries no field tags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        locationId.writeToParcel(out, flags)
        out.writeString(locationLabel)
        out.writeString(locationName)
        locationBounds.writeToParcel(out, flags)
        out.writeString(name)
        // The boolean travels as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (isActive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<LocationFilterDetails> {
                // Each readString()!! throws NullPointerException if the parcel holds a null
                // string in that slot.
                override fun createFromParcel(parcel: Parcel) =
                    LocationFilterDetails(
                        parcelableCreator<LocationId>().createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        LocationFilterBounds.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                    )

                override fun newArray(size: Int): Array<out LocationFilterDetails?> =
                    arrayOfNulls(size)
            }
    }
}
