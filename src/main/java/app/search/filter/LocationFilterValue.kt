/*
 * Represents the chosen location as the single-valued "location" search parameter, whose string
 * value is the LocationId's value; extractLocation() reverses this by wrapping that string back
 * into a LocationId. Parceling delegates entirely to LocationId, and CREATOR reads it back through
 * parcelize's parcelableCreator.
 */
package app.search.filter

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import app.location2.LocationId
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DefaultOptions

class LocationFilterValue(val id: LocationId) : SearchParameterBase() {
    override fun describeContents() = 0

    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    override val value: String
        get() = id.value

    override fun writeToParcel(out: Parcel, flags: Int) = id.writeToParcel(out, flags)

    companion object {
        // One descriptor serves both for writing this parameter and for looking it up in
        // SearchParameters.
        fun createDescriptor() =
            SearchParameterDescriptor("location", SearchParameterType.SINGLE, DefaultOptions)

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationFilterValue> {
            override fun createFromParcel(parcel: Parcel) =
                LocationFilterValue(parcelableCreator<LocationId>().createFromParcel(parcel))

            override fun newArray(size: Int): Array<out LocationFilterValue?> = arrayOfNulls(size)
        }
    }
}
