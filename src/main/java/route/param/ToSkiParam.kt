/*
 * Single-valued toSki search parameter that holds an Int amount and is validated with
 * DurationOptions. Its value is the decimal string, so 20 gives "20", and parceling writes and
 * reads one int.
 */
package route.param

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class ToSkiParam(
    private val amount: Int,
) : SearchParameterBase() {

    /**
     * A new descriptor is built on every access.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    override val value: String get() = amount.toString()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // ToSkiParamCreator reads exactly one int back, so this write and that read must change
        // together.
        out.writeInt(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToSkiParam> = ToSkiParamCreator()

        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor(
                "toSki",
                SearchParameterType.SINGLE,
                DurationOptions,
            )
        }
    }

    class ToSkiParamCreator : Parcelable.Creator<ToSkiParam> {
        override fun createFromParcel(parcel: Parcel) = ToSkiParam(
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<ToSkiParam?> = arrayOfNulls(size)
    }
}
