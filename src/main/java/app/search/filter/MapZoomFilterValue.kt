/*
 * Carries an integer map zoom level as the single-valued "mapZoom" search parameter, with the
 * value as the zoom's decimal string, so a zoom of 12 becomes "12".
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class MapZoomFilterValue(private val zoom: Int) : SearchParameterBase() {
    override fun describeContents(): Int {
        return 0
    }

    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    override val value: String
        get() = zoom.toString()

    /**
     * The parcel holds just this one int, which CREATOR reads back with readInt(), so both sides
     * must stay a single int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(zoom)
    }

    companion object {
        fun createDescriptor() =
            SearchParameterDescriptor("mapZoom", SearchParameterType.SINGLE, DurationOptions)

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MapZoomFilterValue> {
                override fun createFromParcel(parcel: Parcel) = MapZoomFilterValue(parcel.readInt())
                override fun newArray(size: Int): Array<MapZoomFilterValue?> = arrayOfNulls(size)
            }
    }
}
