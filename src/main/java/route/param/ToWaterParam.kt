/*
 * Single-valued toWater search parameter that holds an Int amount and is validated with
 * DurationOptions. Its value is the decimal string, so 10 gives "10", and parceling writes and
 * reads one int.
 */
package route.param

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class ToWaterParam(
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
        // ToWaterParamCreator reads exactly one int back, so this write and that read must change
        // together.
        out.writeInt(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToWaterParam> = ToWaterParamCreator()

        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor(
                "toWater",
                SearchParameterType.SINGLE,
                DurationOptions,
            )
        }
    }

    class ToWaterParamCreator : Parcelable.Creator<ToWaterParam> {
        override fun createFromParcel(parcel: Parcel) = ToWaterParam(
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<ToWaterParam?> = arrayOfNulls(size)
    }
}
