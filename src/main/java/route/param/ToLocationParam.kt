/*
 * Single-valued toLocation search parameter that holds a Float amount and is validated with
 * DurationOptions. Parceling writes and reads exactly one float.
 */
package route.param

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class ToLocationParam(
    private val amount: Float,
) : SearchParameterBase() {

    /**
     * A new descriptor is built on every access.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    /**
     * Float.toString always keeps a decimal point, so 3f becomes "3.0".
     */
    override val value: String get() = amount.toString()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // ToLocationParamCreator reads back exactly one float, so this write and that read must
        // stay in step.
        out.writeFloat(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToLocationParam> = ToLocationParamCreator()

        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor(
                "toLocation",
                SearchParameterType.SINGLE,
                DurationOptions,
            )
        }
    }

    class ToLocationParamCreator : Parcelable.Creator<ToLocationParam> {
        override fun createFromParcel(parcel: Parcel) = ToLocationParam(
            parcel.readFloat(),
        )

        override fun newArray(size: Int): Array<ToLocationParam?> = arrayOfNulls(size)
    }
}
