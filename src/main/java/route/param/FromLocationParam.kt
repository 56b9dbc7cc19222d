/*
 * Single-valued fromLocation search parameter that holds a Float amount and is validated with
 * DurationOptions. Parceling writes and reads exactly one float.
 */
package route.param

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class FromLocationParam(
    private val amount: Float,
) : SearchParameterBase() {

    /**
     * A new descriptor is built on every access.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    /**
     * Float.toString always includes a decimal point, so an amount of 5f gives "5.0". The
     * Int-based parameters give "5" instead.
     */
    override val value: String get() = amount.toString()

    override fun describeContents() = 0

    /**
     * FromLocationParamCreator reads back exactly one float, so this write and that read must stay
     * in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FromLocationParam> = FromLocationParamCreator()

        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor(
                "fromLocation",
                SearchParameterType.SINGLE,
                DurationOptions,
            )
        }
    }

    class FromLocationParamCreator : Parcelable.Creator<FromLocationParam> {
        override fun createFromParcel(parcel: Parcel) = FromLocationParam(
            parcel.readFloat(),
        )

        override fun newArray(size: Int): Array<FromLocationParam?> = arrayOfNulls(size)
    }
}
