/*
 * Single-valued toLocationCoords search parameter that holds a GeoPoint and is validated by
 * CoordinatesValidator. Parceling is delegated to GeoPoint in both directions, so the parcel
 * layout is whatever GeoPoint defines.
 */
package route.param

import android.os.Parcel
import android.os.Parcelable
import app.data2.GeoPoint
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.CoordinatesValidator

class ToLocationCoordsParam(
    private val coordinates: GeoPoint,
) : SearchParameterBase() {

    /**
     * A new descriptor is built on every access.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    /**
     * The string used for search is whatever GeoPoint.toString produces, so that format has to be
     * one CoordinatesValidator accepts.
     */
    override val value: String get() = coordinates.toString()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // ToLocationCoordsParamCreator reads this back with GeoPoint.CREATOR, so both sides rely
        // on GeoPoint's own parcel layout.
        coordinates.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToLocationCoordsParam> = ToLocationCoordsParamCreator()

        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor(
                "toLocationCoords",
                SearchParameterType.SINGLE,
                CoordinatesValidator,
            )
        }
    }

    class ToLocationCoordsParamCreator : Parcelable.Creator<ToLocationCoordsParam> {
        override fun createFromParcel(parcel: Parcel) = ToLocationCoordsParam(
            GeoPoint.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ToLocationCoordsParam?> = arrayOfNulls(size)
    }
}
