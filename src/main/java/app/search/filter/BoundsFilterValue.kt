/*
 * Wraps a BoundingBox as the single-valued "bounds" search parameter, exposing the box's
 * toString() form as its value. Parceling writes only the box, so CREATOR rebuilds the instance by
 * reading that same box back through BoundingBox.CREATOR.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable
import app.data2.BoundingBox
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.BoundsValueType

class BoundsFilterValue(
    private val rect: BoundingBox
) : SearchParameterBase() {
    override fun describeContents() = 0

    /**
     * Built anew on each access through createDescriptor(), so an instance and any caller looking
     * the parameter up share the same name, type and options.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    override val value: String
        get() = rect.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        rect.writeToParcel(out, flags)
    }

    companion object {
        fun createDescriptor() =
            SearchParameterDescriptor("bounds", SearchParameterType.SINGLE, BoundsValueType)

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<BoundsFilterValue> {
                override fun createFromParcel(parcel: Parcel) =
                    BoundsFilterValue(BoundingBox.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<out BoundsFilterValue?> = arrayOfNulls(size)
            }
    }
}
