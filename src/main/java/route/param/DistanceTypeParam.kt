/*
 * Search parameter that carries a MeasureType. Its value is the type's string, for example "time"
 * for TIME. Parceling is delegated to MeasureType, and the descriptor is single-valued and accepts
 * only the strings of the MeasureType entries.
 */
package route.param

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.AnyValueValidator

class DistanceTypeParam(private val type: MeasureType) : SearchParameterBase() {
    /**
     * A new descriptor is built by createDescriptor on every access.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    override val value: String get() = type.value

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes only the enum. The creator must read it back with MeasureType.CREATOR, in the
        // same layout.
        type.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DistanceTypeParam> = DistanceTypeParamCreator()

        fun createDescriptor(): SearchParameterDescriptor {
            // The allowed values come from MeasureType.values(), so adding an enum entry widens
            // what the validator accepts with no other change.
            return SearchParameterDescriptor(
                "distanceType",
                SearchParameterType.SINGLE,
                AnyValueValidator(MeasureType.values().mapTo(mutableListOf()) { it.value }),
            )
        }
    }

    class DistanceTypeParamCreator : Parcelable.Creator<DistanceTypeParam> {
        override fun createFromParcel(parcel: Parcel) = DistanceTypeParam(
            MeasureType.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<DistanceTypeParam?> = arrayOfNulls(size)
    }
}
